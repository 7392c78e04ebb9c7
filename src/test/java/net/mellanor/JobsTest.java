/*
 * Plays the plug-in end to end. Before each test a fresh StandInServer is built in a JUnit
 * temporary folder and loads the plug-in named by the plugin.yml on the test class path.
 * Everything it prints goes to an in-memory buffer, and the startup text is kept apart before
 * player Alex joins. Tests feed console lines through run and check the printed lines against
 * values from the plug-in's loaded config rather than fixed text.
 */
package net.mellanor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import net.mellanor.commands.Dev;
import net.mellanor.commands.MLG;
import org.bukkit.StandInServer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job of the plug-in, enabled from its plugin.yml in the stand-in server and played at its console. */
class JobsTest {
  @TempDir File folder;
  private final ByteArrayOutputStream output = new ByteArrayOutputStream();
  private StandInServer server;
  private JavaPlugin plugin;
  private FileConfiguration config;
  private String prefix;
  private List<String> startup;

  @BeforeEach
  void enable() throws Exception {
    // Autoflush makes each println land in output at once, and the constructor makes this the
    // server that Bukkit's static methods return.
    server = new StandInServer(folder, new PrintStream(output, true, "UTF-8"));
    plugin = server.load(getClass().getClassLoader());
    config = plugin.getConfig();
    prefix = config.getString("prefix");
    // Taking the lines here clears the buffer, so the join below is not counted as startup output.
    startup = lines();
    server.handle("join Alex");
  }

  private List<String> lines() {
    // split drops trailing empty strings, so "a\nb\n" gives two lines, while empty output still
    // gives one empty line.
    List<String> lines = Arrays.asList(new String(output.toByteArray(), StandardCharsets.UTF_8).split("\\R"));
    output.reset();
    return lines;
  }

  private List<String> run(String line) {
    output.reset();
    server.handle(line);
    return lines();
  }

  @Test
  void enableSavesConfigPrintsStartupAndRegistersCommands() {
    assertTrue(new File(folder, "plugins/MLG/config.yml").isFile());
    assertTrue(new File(folder, "plugins/bStats/config.yml").isFile());
    assertEquals(11, startup.stream().filter(line -> line.startsWith(prefix + "§")).count());
    assertTrue(plugin.getCommand("mlg").getExecutor() instanceof MLG);
    assertTrue(plugin.getCommand("dev").getExecutor() instanceof Dev);
  }

  @Test
  void mlgLiftsThePlayerByTheHeightWithAWaterBucket() {
    // Alex joined at y 64, so a height of 20 puts him at 84.0, and Person prints the teleport and
    // then the item in hand.
    assertEquals(Arrays.asList("[Alex] * now at 0.0 84.0 0.0", "[Alex] * holds WATER_BUCKET"), run("Alex /mlg 20"));
  }

  @Test
  void mlgRefusesAHeightAtEitherBound() {
    int min = config.getInt("minheight"), max = config.getInt("maxheight");
    for (int height : new int[] {min, max}) {
      List<String> lines = run("Alex /mlg " + height);
      assertEquals(2, lines.size(), lines::toString);
      assertTrue(lines.get(0).startsWith("[Alex] " + prefix), lines::toString);
      // Both bounds must appear as whole numbers between non-digits, min before max; with a min of
      // 5, a "50" in the text would not count as 5.
      assertTrue(lines.get(0).matches(".*\\D" + min + "\\D.*\\D" + max + "\\D.*"), lines::toString);
    }
  }

  @Test
  void mlgWithoutExactlyOneWholeNumberShowsTheSyntax() {
    for (String line : new String[] {"Alex /mlg", "Alex /mlg 20 30", "Alex /mlg abc"}) {
      List<String> lines = run(line);
      assertEquals(2, lines.size(), lines::toString);
      assertTrue(lines.get(0).startsWith("[Alex] " + prefix), lines::toString);
      assertTrue(lines.get(0).endsWith(config.getString("syntax")), lines::toString);
    }
  }

  @Test
  void devNamesTheDeveloper() {
    List<String> lines = run("Alex /dev");
    assertEquals(1, lines.size());
    assertTrue(lines.get(0).startsWith("[Alex] " + prefix + "§"), lines::toString);
  }

  @Test
  void joinClearsTheInventoryShowsTheTitleAndTheJoinMessage() {
    List<String> lines = run("join Sam");
    assertEquals("[Sam] * inventory cleared", lines.get(0));
    assertEquals("[Sam] * title: " + config.getString("sendTitle_line1") + " | " + config.getString("sendTitle_line2"), lines.get(1));
    // The server prints getJoinMessage() only after the listeners ran, so this line shows the
    // message the plug-in set.
    assertTrue(lines.get(2).startsWith(prefix) && lines.get(2).endsWith(config.getString("joinmessage")), lines::toString);
  }

  @Test
  void breakingABlockIsCancelled() {
    assertEquals(Arrays.asList("block break cancelled: true"), run("break Alex"));
  }

  @Test
  void onlyAPlayerHittingAPlayerIsCancelled() {
    // Sam must join first, because handle looks the victim up by name and prints an Error line for
    // an unknown one.
    server.handle("join Sam");
    assertEquals(Arrays.asList("damage cancelled: true"), run("hit Alex Sam"));
    // zombie has not joined, so the attacker is a plain Entity, not a Player.
    assertEquals(Arrays.asList("damage cancelled: false"), run("hit zombie Sam"));
  }
}
