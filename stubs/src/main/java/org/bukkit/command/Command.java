// Stand-in for Bukkit's Command (stubs/ is no Spigot server).
package org.bukkit.command;

public abstract class Command {
}
