// Stand-in for Bukkit's RemoteConsoleCommandSender (stubs/ is no Spigot server).
package org.bukkit.command;

public interface RemoteConsoleCommandSender extends CommandSender {
}
