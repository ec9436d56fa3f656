// Stand-in for Bukkit's CommandSender (stubs/ is no Spigot server).
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
