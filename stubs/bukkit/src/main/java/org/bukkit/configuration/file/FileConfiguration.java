// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.*;
import java.util.stream.Collectors;

public class FileConfiguration {
  private final Map<String, Object> values;

  public FileConfiguration(Map<String, Object> values) { this.values = values; }

  /**
   * Flat keys, no defaults; Bukkit follows dotted paths.
   */
  public String getString(String path) { return Objects.toString(values.get(path), null); }

  public List<String> getStringList(String path) {
    return ((List<?>) values.getOrDefault(path, Collections.emptyList())).stream().map(Object::toString).collect(Collectors.toList());
  }
}
