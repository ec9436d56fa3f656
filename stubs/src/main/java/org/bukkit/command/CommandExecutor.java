// Stand-in for Bukkit's CommandExecutor (stubs/ is no Spigot server).
package org.bukkit.command;

public interface CommandExecutor {

    /** False makes the server send the command's usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
