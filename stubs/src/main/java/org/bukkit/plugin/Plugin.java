// Stand-in for Bukkit's Plugin (stubs/ is no Spigot server).
package org.bukkit.plugin;

public interface Plugin {

    void onEnable();
}
