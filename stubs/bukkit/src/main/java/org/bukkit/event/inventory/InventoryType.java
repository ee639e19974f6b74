// Bukkit API stand-in.
package org.bukkit.event.inventory;

public enum InventoryType { CHEST, CRAFTING, PLAYER }
