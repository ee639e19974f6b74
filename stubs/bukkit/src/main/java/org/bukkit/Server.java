// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;

/**
 * Only four of Bukkit's many Server methods.
 */
public interface Server {
  ConsoleCommandSender getConsoleSender();
  PluginManager getPluginManager();
  Collection<? extends Player> getOnlinePlayers();
  Inventory createInventory(InventoryHolder owner, int size, String title);
}
