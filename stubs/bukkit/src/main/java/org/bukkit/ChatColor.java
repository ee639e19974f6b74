// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
  YELLOW;

  @Override
  public String toString() { return "\u00a7e"; }

  public static String translateAlternateColorCodes(char altColorChar, String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length - 1; i++) {
      if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
        chars[i] = '\u00a7';
      }
    }
    return new String(chars);
  }
}
