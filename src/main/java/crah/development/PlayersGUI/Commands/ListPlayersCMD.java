/*
 * Handles the listplayers command for in-game senders who are op or hold the permission node named
 * in the config: with no arguments it opens the first page of the player-head GUI, and with
 * "reload" it re-reads the config file.
 */
package crah.development.PlayersGUI.Commands;

import crah.development.PlayersGUI.PlayersGUI;
import crah.development.PlayersGUI.Utils.cc;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListPlayersCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // The permission node is read from the config on every call, so a node changed by
            // "reload" applies at once.
            if (p.isOp() || p.hasPermission(PlayersGUI.getInstance().getConfig().getString("permission-to-use"))) {
                if (args.length == 0) {
                    PlayersGUI.getInventoryManager().openFirstPage(p);
                } else if (args[0].equalsIgnoreCase("reload")) {
                    PlayersGUI.getInstance().reloadConfig();
                    p.sendMessage(cc.c("&aConfig reloaded!"));
                }
            } else {
                p.sendMessage(cc.c(PlayersGUI.getInstance().getConfig().getString("error-permission-message")));
            }
        } else {
            Bukkit.getConsoleSender().sendMessage(cc.c("&cThis command need execute in-game."));
        }
        // Returning true in every branch means the server never prints the command's usage text.
        return true;
    }
}
