// Stand-in for Bukkit's ConsoleCommandSender (stubs/ is no Spigot server).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
