// Stand-in for the Bukkit server API (see README).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml declares. */
public class PluginDescriptionFile {
  private final String name, version, main;
  private final Map<String, Map<String, Object>> commands;

  @SuppressWarnings("unchecked")
  public PluginDescriptionFile(InputStream in) {
    // Missing fields are not checked, unlike Bukkit, which rejects a plugin.yml without name,
    // version or main.
    Map<String, Object> yaml = new Yaml().load(in);
    name = (String) yaml.get("name");
    version = String.valueOf(yaml.get("version"));
    main = (String) yaml.get("main");
    commands = (Map<String, Map<String, Object>>) yaml.get("commands");
  }

  public String getName() { return name; }

  public String getVersion() { return version; }

  public String getMain() { return main; }

  public Map<String, Map<String, Object>> getCommands() { return commands; }
}
