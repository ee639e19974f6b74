/*
 * Cancels every inventory click and re-allows it for anything other than the GUI whose title
 * equals the configured gui-title. Inside that GUI, paper and map items page the viewer forward
 * and back through the inventory manager. A player head closes the GUI and makes the clicker run
 * the configured command against that head's owner.
 */
package crah.development.PlayersGUI.Listeners;

import crah.development.PlayersGUI.PlayersGUI;
import crah.development.PlayersGUI.Utils.cc;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.meta.SkullMeta;

public class InventoryChecks implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player p = (Player) event.getWhoClicked();
        // Cancelling first means a click anywhere in the GUI, including filler panes and empty
        // slots, cannot take or move items; lines further down lift the cancel for other
        // inventories.
        event.setCancelled(true);
        if (event.getInventory().getTitle().equalsIgnoreCase(cc.c(PlayersGUI.getInstance().getConfig().getString("gui-title")))) {
            // Raw slots at or past the top inventory's size belong to the viewer's own inventory,
            // so those clicks do nothing and stay cancelled.
            if (event.getCurrentItem() == null || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() >= event.getInventory().getSize()) return;
            // The manager puts paper at slot 53 as the next button and a map at slot 45 as the
            // previous button.
            if (event.getCurrentItem().getType() == Material.PAPER && event.getCurrentItem().hasItemMeta()) {
                PlayersGUI.getInventoryManager().nextPage(p);
            } else if (event.getCurrentItem().getType() == Material.MAP && event.getCurrentItem().hasItemMeta()) {
                PlayersGUI.getInventoryManager().prevPage(p);
            } else if (event.getCurrentItem().getType() == Material.SKULL_ITEM && event.getCurrentItem().hasItemMeta()) {
                SkullMeta meta = (SkullMeta) event.getCurrentItem().getItemMeta();
                String target = meta.getOwner();
                p.closeInventory();
                // Every %target_player% in command-execute becomes the owner's name, so "tp
                // %target_player%" on a head owned by Steve runs "tp Steve".
                p.performCommand(cc.c(PlayersGUI.getInstance().getConfig().getString("command-execute").replaceAll("%target_player%", target)));
                p.sendMessage(cc.c(PlayersGUI.getInstance().getConfig().getString("command-executed-message")));
            }
        } else {
            event.setCancelled(false);
        }
        // A view of type PLAYER always gets its click un-cancelled, whatever the title check
        // decided.
        if (event.getView().getType() == InventoryType.PLAYER) {
            event.setCancelled(false);
        }
    }
}
