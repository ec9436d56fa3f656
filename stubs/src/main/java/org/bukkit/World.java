// Stand-in for Bukkit's World (stubs/ is no Spigot server).
package org.bukkit;

public interface World {

    String getName();
}
