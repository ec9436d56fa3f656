// Stand-in for Bukkit's PluginCommand (stubs/ is no Spigot server): a command of a plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

    private final Plugin plugin;
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(Plugin plugin, String usage) {
        this.plugin = plugin;
        this.usage = usage;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; without one, or when it returns false, the sender gets the usage. */
    public void execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit: no enabled or permission check here.
        if (executor == null || !executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
