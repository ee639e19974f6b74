package crah.development.PlayersGUI.Utils;

import org.bukkit.ChatColor;

/**
 * Translates & colour codes into the server's.
 */
public class cc {

    public static String c(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
