// Bukkit API stand-in.
package org.bukkit;

public enum Material { MAP, PAPER, SKULL_ITEM, STAINED_GLASS_PANE }
