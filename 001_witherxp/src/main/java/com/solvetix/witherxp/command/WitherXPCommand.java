/*
 * Handles the witherxp command, whose only action is reloading the shared configuration held in
 * the main plugin class. The console and remote console may reload freely. A player needs the
 * witherxp.reload permission or operator status. Any other sender, or a player with other
 * arguments or without permission, gets the same red unknown-command text.
 */
package com.solvetix.witherxp.command;

import com.solvetix.witherxp.WitherXP;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class WitherXPCommand implements CommandExecutor {

    @Override
    @SuppressWarnings("NullableProblems")
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof ConsoleCommandSender || sender instanceof RemoteConsoleCommandSender) {
            // if sent from console, check for console commands
            if (args.length == 1 && args[0].trim().equalsIgnoreCase("reload")) {
                WitherXP.config.reloadConfig();
                sender.sendMessage("WitherXP Reloaded");
                return true;
            }
        } else if (sender instanceof Player) {
            // if sent from a player, check permissions before executing commands
            boolean isOp = ((Player) sender).isOp();
            if (args.length == 1 && args[0].trim().equalsIgnoreCase("reload")) {
                if (((Player) sender).hasPermission("witherxp.reload") || isOp) {
                    WitherXP.config.reloadConfig();
                    sender.sendMessage("WitherXP Reloaded");
                    return true;
                } else {
                    sender.sendMessage(ChatColor.RED + "Unknown command. Type \"/help\" for help.");
                    return true;
                }
            } else {
                sender.sendMessage(ChatColor.RED + "Unknown command. Type \"/help\" for help.");
                return true;
            }
        } else {
            sender.sendMessage(ChatColor.RED + "Unknown command. Type \"/help\" for help.");
            return true;
        }
        // Only console input other than a single reload reaches this line, and returning false
        // makes the server show the command's usage text.
        return false;
    }
}
