// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
  String getTitle();
  int getSize();
  ItemStack getItem(int index);
  void setItem(int index, ItemStack item);
  HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
