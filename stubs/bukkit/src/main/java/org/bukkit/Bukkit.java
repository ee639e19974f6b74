// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;

public final class Bukkit {
  private static Server server;

  public static Server getServer() { return server; }
  /**
   * Replaces any earlier server; Bukkit throws when one is already set.
   */
  public static void setServer(Server server) { Bukkit.server = server; }
  public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
  public static PluginManager getPluginManager() { return server.getPluginManager(); }
  public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
  public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
}
