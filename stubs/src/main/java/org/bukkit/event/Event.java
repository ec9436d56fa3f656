// Stand-in for Bukkit's Event (stubs/ is no Spigot server).
package org.bukkit.event;

public abstract class Event {
}
