/*
 * Handles the witherxp command, whose only sub-command, reload, re-reads the configuration through
 * WitherXP.config. The console may always reload, and a player may reload only with
 * witherxp.reload or operator status. Every other case gets the unknown-command reply, except
 * console input, which returns false.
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

	// parse the sub-commands
	public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String CommandLabel, @NotNull String[] args) {

		// is this the console?
		if (sender instanceof ConsoleCommandSender || sender instanceof RemoteConsoleCommandSender) {
			// Trims and ignores case, so " Reload " matches, but any second argument fails the
			// length test.
			if (args.length == 1 && args[0].trim().equalsIgnoreCase("reload")) {
				WitherXP.config.reloadConfig();
				sender.sendMessage("WitherXP Reloaded");
				return true;
			}
			// Returning false makes Bukkit print the command's usage text.
			return false;
		}

		// is this a player?
		if (sender instanceof Player) {
			final Player player = (Player) sender;
			final boolean isOp = player.isOp();

			// Command:: /witherxp reload
			if (args.length == 1 && args[0].trim().equalsIgnoreCase("reload")) {
				if (player.hasPermission("witherxp.reload") || isOp) {
					WitherXP.config.reloadConfig();
					player.sendMessage("WitherXP Reloaded");
					return true;
				}
				sender.sendMessage(ChatColor.RED + "Unknown command. Type \"/help\" for help.");
				return true;
			}
			sender.sendMessage(ChatColor.RED + "Unknown command. Type \"/help\" for help.");
			return true;
		}

		sender.sendMessage(ChatColor.RED + "Unknown command. Type \"/help\" for help.");
		return true;
	}
}
