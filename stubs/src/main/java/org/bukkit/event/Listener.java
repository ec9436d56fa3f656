// Stand-in for Bukkit's Listener (stubs/ is no Spigot server).
package org.bukkit.event;

public interface Listener {
}
