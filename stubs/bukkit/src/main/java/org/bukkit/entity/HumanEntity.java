// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.inventory.*;

public interface HumanEntity {
  InventoryView openInventory(Inventory inventory);
  void closeInventory();
}
