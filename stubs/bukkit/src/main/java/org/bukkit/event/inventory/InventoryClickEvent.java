// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
  private final InventoryView view;
  private final HumanEntity who;
  private final int slot;
  private boolean cancelled;

  public InventoryClickEvent(InventoryView view, HumanEntity who, int slot) {
    this.view = view;
    this.who = who;
    this.slot = slot;
  }

  public HumanEntity getWhoClicked() { return who; }
  public Inventory getInventory() { return view.getTopInventory(); }
  public InventoryView getView() { return view; }
  public int getRawSlot() { return slot; }
  public boolean isCancelled() { return cancelled; }
  public void setCancelled(boolean cancel) { cancelled = cancel; }

  /**
   * Slots past the top inventory give null here; Bukkit reads them from the bottom inventory.
   */
  public ItemStack getCurrentItem() { return slot < getInventory().getSize() ? getInventory().getItem(slot) : null; }
}
