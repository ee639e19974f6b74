// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private Map<String, Object> description;
  private File config;
  private URLClassLoader jar;
  private FileConfiguration configuration;
  private boolean enabled;

  public final void init(Map<String, Object> description, File dataFolder, URLClassLoader jar) {
    this.description = description;
    this.config = new File(dataFolder, "config.yml");
    this.jar = jar;
  }

  public void onLoad() { }
  public void onEnable() { }
  public void onDisable() { }
  public String getName() { return (String) description.get("name"); }
  public Server getServer() { return Bukkit.getServer(); }
  public Logger getLogger() { return Logger.getLogger(getName()); }
  public boolean isEnabled() { return enabled; }

  public PluginCommand getCommand(String name) {
    Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Collections.emptyMap());
    return declared.containsKey(name) ? commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
  }

  public final void setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
      if (enabled) {
        onEnable();
      } else {
        onDisable();
      }
    }
  }

  public FileConfiguration getConfig() {
    if (configuration == null) reloadConfig();
    return configuration;
  }

  /**
   * A missing file throws here and no defaults are set; Bukkit's reloadConfig tolerates a missing
   * file and uses the jar's config.yml as defaults for absent keys.
   */
  public void reloadConfig() {
    try (Reader in = new InputStreamReader(new FileInputStream(config), "UTF-8")) {
      configuration = new FileConfiguration(new Yaml().loadAs(in, Map.class));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void saveDefaultConfig() {
    if (!config.exists()) {
      config.getParentFile().mkdirs();
      try (InputStream in = jar.findResource("config.yml").openStream()) {
        Files.copy(in, config.toPath());
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }
}
