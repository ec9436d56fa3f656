// Stand-in for Bukkit's ChatColor (stubs/ is no Spigot server): the colour code a message starts with.
package org.bukkit;

/**
 * Only RED here; Bukkit's enum holds every colour.
 */
public enum ChatColor {
    RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
