// Stand-in for the Bukkit server API (see README).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
  private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private PluginDescriptionFile description;
  private File dataFolder;
  private FileConfiguration config;
  private boolean enabled;

  /** Called by the server once it has created the plug-in from its plugin.yml. */
  public final void init(PluginDescriptionFile description, File dataFolder) {
    this.description = description;
    this.dataFolder = dataFolder;
    description.getCommands().forEach((name, details) -> commands.put(name,
        new PluginCommand(details == null || details.get("usage") == null ? "/" + name : (String) details.get("usage"))));
    PLUGINS.put(getClass(), this);
  }

  /**
   * A class with no registered plug-in gives null, whereas Bukkit throws.
   */
  public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(PLUGINS.get(type)); }

  public void onEnable() {}

  public void onDisable() {}

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    if (enabled) onEnable(); else onDisable();
  }

  public boolean isEnabled() { return enabled; }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (file.exists()) return;
    dataFolder.mkdirs();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
      Files.copy(in, file.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    // Only the file is read, whereas Bukkit also sets the config.yml in the jar as defaults.
    if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    return config;
  }

  public PluginCommand getCommand(String name) { return commands.get(name); }

  public File getDataFolder() { return dataFolder; }

  public PluginDescriptionFile getDescription() { return description; }

  public Logger getLogger() { return Logger.getLogger(description.getName()); }
}
