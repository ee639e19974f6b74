// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Bukkit's InventoryView also has getBottomInventory.
 */
public abstract class InventoryView {
  public abstract Inventory getTopInventory();
  public abstract InventoryType getType();
}
