/*
 * Holds each viewer's page index under their name and rebuilds a fresh inventory from the current
 * online-player list on every open. openFirstPage clears the stored index, and nextPage and
 * prevPage move it one step within the range getTotalPages allows. Each of the three then calls
 * openHeadInventory, which lays heads into the top 45 slots, filler panes into the bottom row and,
 * where needed, paging buttons over slots 45 and 53.
 */
package crah.development.PlayersGUI.Managers;

import crah.development.PlayersGUI.PlayersGUI;
import crah.development.PlayersGUI.Utils.cc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds the 54-slot player-head GUI, with each viewer's own page in pages.
 */
public class InventoryManager {

    /**
     * Cleared before each add, so it never holds more than one inventory.
     */
    private List<Inventory> headInventories = new ArrayList<>();
    /**
     * Slots 0 to 44 are the top five rows of nine; slots 45 to 53 form the bottom row used for
     * filler and buttons.
     */
    private int maxHeadsPerPage = 45;
    /**
     * A name with no entry counts as page 0 wherever getOrDefault reads it.
     */
    private Map<String, Integer> pages = new HashMap<>();

    public void openHeadInventory(Player player) {
        int currentPage = pages.getOrDefault(player.getName(), 0);
        // Page 1 gives startIndex 45 and endIndex 90, covering online players at indices 45 to 89.
        int startIndex = currentPage * maxHeadsPerPage;
        int endIndex = startIndex + maxHeadsPerPage;
        Inventory headInventory = Bukkit.createInventory(null, 54, cc.c(PlayersGUI.getInstance().getConfig().getString("gui-title")));
        ItemStack refill = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)7);
        ItemMeta meta = refill.getItemMeta();
        meta.setDisplayName("");
        List<String> lore = new ArrayList<>();
        lore.add("");
        meta.setLore(lore);
        refill.setItemMeta(meta);
        // The bottom row is filled before any heads are added, so addItem can only place heads
        // into the empty slots 0 to 44.
        for (int i = maxHeadsPerPage; i < 54; i++) {
            headInventory.setItem(i, refill);
        }
        Player[] onlinePlayersArray = Bukkit.getOnlinePlayers().toArray(new Player[0]);
        // If players left after the viewer paged forward, startIndex can pass the list length; no
        // heads are added and the page opens with filler only.
        if (startIndex < onlinePlayersArray.length) {
            for (int i = startIndex; i < endIndex && i < onlinePlayersArray.length; i++) {
                Player onlinePlayer = onlinePlayersArray[i];
                // addItem takes the first empty slot, so heads appear in the order of the
                // online-player array.
                headInventory.addItem(getPlayerHead(onlinePlayer.getName(), onlinePlayer));
            }
            // Only the last full page opened is kept in headInventories.
            if (onlinePlayersArray.length >= endIndex) {
                addNextButton(headInventory);
                addPrevButton(headInventory);
                headInventories.clear();
                headInventories.add(headInventory);
            }
            if (onlinePlayersArray.length < endIndex) {
                player.openInventory(headInventory);
            }
        }
        // Pages after the first get buttons even when they are only partly filled, which the
        // full-page branch above does not cover.
        if (currentPage > 0) {
            addNextButton(headInventory);
            addPrevButton(headInventory);
        }
        player.openInventory(headInventory);
    }

    public void nextPage(Player player) {
        // With 100 players getTotalPages is 3, so indices run 0 to 2 and nextPage on page 2 does
        // nothing.
        if (pages.getOrDefault(player.getName(), 0) < getTotalPages() - 1) {
            // merge inserts 1 for a name with no entry, which moves it from the implied page 0 to
            // page 1.
            pages.merge(player.getName(), 1, Integer::sum);
            openHeadInventory(player);
        }
    }

    public void prevPage(Player player) {
        if (pages.getOrDefault(player.getName(), 0) > 0) {
            // The guard above keeps the stored value from going below 0.
            pages.merge(player.getName(), -1, Integer::sum);
            openHeadInventory(player);
        }
    }

    public void openFirstPage(Player player) {
        // Removing the entry returns the viewer to page 0 through getOrDefault.
        pages.remove(player.getName());
        openHeadInventory(player);
    }

    private int getTotalPages() {
        int totalPlayers = Bukkit.getOnlinePlayers().size();
        // 46 players give ceil(46 / 45) = 2 pages; 0 players give 0, so nextPage's check 0 < -1
        // fails.
        return (int) Math.ceil((double) totalPlayers / maxHeadsPerPage);
    }

    private void addNextButton(Inventory inventory) {
        // The button appears once the players need two pages. It overwrites the filler at slot 53.
        if (getTotalPages() > 1) {
            ItemStack nextPageItem = new ItemStack(Material.PAPER);
            ItemMeta nextPageMeta = nextPageItem.getItemMeta();
            nextPageMeta.setDisplayName(cc.c(PlayersGUI.getInstance().getConfig().getString("next-page-item")));
            nextPageItem.setItemMeta(nextPageMeta);
            inventory.setItem(53, nextPageItem);
        }
    }

    private void addPrevButton(Inventory inventory) {
        // It shows on the same pages as the next button; the MAP replaces the filler at slot 45.
        if (getTotalPages() > 1) {
            ItemStack prevPageItem = new ItemStack(Material.MAP);
            ItemMeta prevPageMeta = prevPageItem.getItemMeta();
            prevPageMeta.setDisplayName(cc.c(PlayersGUI.getInstance().getConfig().getString("previous-page-item")));
            prevPageItem.setItemMeta(prevPageMeta);
            inventory.setItem(45, prevPageItem);
        }
    }

    private ItemStack getPlayerHead(String playerName, Player p) {
        ItemStack playerHead = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        SkullMeta meta = (SkullMeta) playerHead.getItemMeta();
        meta.setOwner(playerName);
        meta.setDisplayName(ChatColor.YELLOW + playerName);
        List<String> lore = new ArrayList<>();
        // Placeholders resolve against the head's player p. %player-name% is substituted afterwards,
        // then the & colour codes are translated.
        for (String string : PlaceholderAPI.setPlaceholders(p, PlayersGUI.getInstance().getConfig().getStringList("lore-heads"))) {
            lore.add(ChatColor.translateAlternateColorCodes('&', string.replace("%player-name%", playerName)));
        }
        meta.setLore(lore);
        playerHead.setItemMeta(meta);
        return playerHead;
    }
}
