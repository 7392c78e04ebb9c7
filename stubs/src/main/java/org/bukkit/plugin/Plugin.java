// Stand-in for the Bukkit server API (see README).
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
  FileConfiguration getConfig();

  File getDataFolder();

  PluginDescriptionFile getDescription();

  Logger getLogger();

  boolean isEnabled();
}
