// Bukkit API stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
  YELLOW;

  @Override
  public String toString() { return "\u00a7e"; }

  /**
   * Keeps the code's case; Bukkit lowercases it.
   */
  public static String translateAlternateColorCodes(char altColorChar, String text) {
    return text.replaceAll(Pattern.quote("" + altColorChar) + "(?i)([0-9a-fk-or])", "\u00a7$1");
  }
}
