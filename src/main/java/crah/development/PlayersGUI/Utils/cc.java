/*
 * Turns &-prefixed colour codes in text into Minecraft section-sign codes.
 */
package crah.development.PlayersGUI.Utils;

import org.bukkit.ChatColor;

public class cc {

    public static String c(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
