// PlaceholderAPI stand-in, with no expansion: it fills %player_name% alone.
package me.clip.placeholderapi;

import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPI extends JavaPlugin {

  public static List<String> setPlaceholders(Player player, List<String> text) {
    return text.stream().map(line -> line.replace("%player_name%", player.getName())).collect(Collectors.toList());
  }
}
