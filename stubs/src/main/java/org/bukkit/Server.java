// Stand-in for Bukkit's Server (stubs/ is no Spigot server).
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {

    PluginManager getPluginManager();
}
