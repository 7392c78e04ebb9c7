// Stand-in for the Bukkit server API (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
  private final YamlConfigurationOptions options = new YamlConfigurationOptions();

  /** Reads the file; a missing or unreadable file gives an empty configuration. */
  public static YamlConfiguration loadConfiguration(File file) {
    YamlConfiguration config = new YamlConfiguration();
    try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
      // Malformed YAML throws out of this method, whereas Bukkit logs it and returns the empty
      // configuration.
      Map<String, Object> yaml = new Yaml().load(in);
      if (yaml != null) config.values.putAll(yaml);
    } catch (IOException e) {
      // as a new configuration
    }
    return config;
  }

  public boolean isSet(String path) { return values.containsKey(path); }

  public void addDefault(String path, Object value) { defaults.put(path, value); }

  public YamlConfigurationOptions options() { return options; }

  public boolean getBoolean(String path, boolean def) {
    Object value = get(path);
    return value instanceof Boolean ? (Boolean) value : def;
  }

  public void save(File file) throws IOException {
    if (options.copyDefaults) defaults.forEach(values::putIfAbsent);
    DumperOptions dump = new DumperOptions();
    dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    file.getParentFile().mkdirs();
    try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
      if (options.header != null) out.write("# " + options.header.replace("\n", "\n# ") + "\n");
      new Yaml(dump).dump(values, out);
    }
  }
}
