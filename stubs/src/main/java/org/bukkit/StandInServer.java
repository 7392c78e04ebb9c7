// Stand-in for the Bukkit server (see README): it loads the plug-ins in plugins/, then plays what
// players do, as typed at its console, and prints what they would see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, ConsoleCommandSender, PluginManager, BukkitScheduler {
  private final File folder;
  private final PrintStream out;
  private final World world = new World() {};
  private final List<JavaPlugin> plugins = new ArrayList<>();
  private final List<Listener> listeners = new ArrayList<>();
  private final Map<String, Person> players = new LinkedHashMap<>();

  /** A server that runs in the given folder and prints to out. */
  public StandInServer(File folder, PrintStream out) {
    this.folder = folder;
    this.out = out;
    // Each new server replaces the one that Bukkit's static methods return, whereas Bukkit refuses
    // to set its server a second time.
    Bukkit.server = this;
  }

  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
    File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
    for (File jar : jars == null ? new File[0] : jars) {
      server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (!server.handle(line)) return;
    }
    server.handle("stop");
  }

  /** Creates the plug-in that the plugin.yml of this class loader names, and enables it. */
  public JavaPlugin load(ClassLoader loader) throws Exception {
    PluginDescriptionFile description;
    try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
      description = new PluginDescriptionFile(in);
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
    plugin.init(description, new File(folder, "plugins/" + description.getName()));
    plugins.add(plugin);
    out.println("Enabling " + description.getName() + " v" + description.getVersion());
    plugin.setEnabled(true);
    return plugin;
  }

  /** Carries out one console line; false once the server has stopped. */
  public boolean handle(String line) {
    String[] words = line.trim().split("\\s+");
    try {
      if (words[0].equals("stop")) {
        for (JavaPlugin plugin : plugins) plugin.setEnabled(false);
        return false;
      } else if (words[0].equals("join") && words.length == 2) {
        Person player = new Person(words[1]);
        players.put(words[1], player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
        fire(event);
        out.println(event.getJoinMessage());
      } else if (words[0].equals("break") && words.length == 2) {
        BlockBreakEvent event = new BlockBreakEvent(player(words[1]));
        fire(event);
        out.println("block break cancelled: " + event.isCancelled());
      } else if (words[0].equals("hit") && words.length == 3) {
        Entity damager = players.containsKey(words[1]) ? players.get(words[1]) : new Entity() {};
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, player(words[2]));
        fire(event);
        out.println("damage cancelled: " + event.isCancelled());
      } else if (words[0].startsWith("/") || words.length > 1 && words[1].startsWith("/")) {
        int at = words[0].startsWith("/") ? 0 : 1;
        CommandSender sender = at == 0 ? this : player(words[0]);
        String label = words[at].substring(1);
        PluginCommand command = null;
        for (JavaPlugin plugin : plugins) if (command == null) command = plugin.getCommand(label);
        if (command == null || command.getExecutor() == null) sender.sendMessage("Unknown command /" + label);
        else if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length))) {
          sender.sendMessage(command.getUsage());
        }
      } else if (!words[0].isEmpty()) {
        out.println("Lines: join NAME, NAME /COMMAND ARGS..., /COMMAND ARGS..., break NAME, hit ATTACKER VICTIM, stop");
      }
    } catch (Exception e) {
      out.println("Error: " + (e instanceof InvocationTargetException ? e.getCause() : e));
    }
    return true;
  }

  private Player player(String name) {
    if (!players.containsKey(name)) throw new IllegalArgumentException("no player " + name + " has joined");
    return players.get(name);
  }

  private void fire(Event event) throws Exception {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        // Runs every public method marked EventHandler whose first parameter accepts the event, in
        // registration order, with none of Bukkit's priorities or ignoreCancelled handling.
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }

  public Collection<? extends Player> getOnlinePlayers() { return players.values(); }

  public void sendMessage(String message) { out.println(message); }

  /**
   * The plug-in argument is ignored, so listeners are not tied to their plug-in as they are in
   * Bukkit.
   */
  public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

  /**
   * Runs the task at once on the calling thread, whereas Bukkit queues it for the next server
   * tick.
   */
  public BukkitTask runTask(Plugin plugin, Runnable task) {
    task.run();
    return new BukkitTask() {};
  }

  /** A player who joined: in world "world" at 0 64 0 with an empty hand. */
  private class Person implements Player, PlayerInventory {
    private final String name;
    private Location location = new Location(world, 0, 64, 0);

    Person(String name) { this.name = name; }

    public void sendMessage(String message) { out.println("[" + name + "] " + message); }

    private void show(String what) { out.println("[" + name + "] * " + what); }

    /**
     * Moves the player without firing a teleport event, which Bukkit fires first.
     */
    public boolean teleport(Location to) {
      location = to;
      show("now at " + to.getX() + " " + to.getY() + " " + to.getZ());
      return true;
    }

    public World getWorld() { return world; }

    public Location getLocation() { return location; }

    public Player getPlayer() { return this; }

    public PlayerInventory getInventory() { return this; }

    public void sendTitle(String title, String subtitle) { show("title: " + title + " | " + subtitle); }

    public void clear() { show("inventory cleared"); }

    public void setItemInHand(ItemStack item) { show("holds " + item.getType()); }
  }
}
