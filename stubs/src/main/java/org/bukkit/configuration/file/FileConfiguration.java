// Stand-in for the Bukkit server API (see README).
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
  final Map<String, Object> values = new LinkedHashMap<>();
  final Map<String, Object> defaults = new LinkedHashMap<>();

  /**
   * Paths are flat keys here, whereas Bukkit reads dots as nested sections.
   */
  public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public int getInt(String path) {
    Object value = get(path);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }
}
