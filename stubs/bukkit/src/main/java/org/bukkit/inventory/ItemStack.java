// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
  private final Material type;
  private final short damage;
  private ItemMeta meta;

  public ItemStack(Material type) { this(type, 1, (short) 0); }

  /**
   * Ignores the amount, unlike Bukkit.
   */
  public ItemStack(Material type, int amount, short damage) {
    this.type = type;
    this.damage = damage;
  }

  public Material getType() { return type; }
  public short getDurability() { return damage; }
  public boolean hasItemMeta() { return meta != null; }
  /**
   * Gives the stored meta itself, and a skull meta for any material; Bukkit returns a copy typed
   * by material.
   */
  public ItemMeta getItemMeta() { return meta != null ? meta : new Meta(); }
  public boolean setItemMeta(ItemMeta meta) { this.meta = meta; return true; }

  private static class Meta implements SkullMeta {
    private String name;
    private String owner;
    private List<String> lore = new ArrayList<>();

    public String getDisplayName() { return name; }
    public void setDisplayName(String name) { this.name = name; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public String getOwner() { return owner; }
    public boolean setOwner(String owner) { this.owner = owner; return true; }
  }
}
