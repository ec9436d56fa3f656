// Stand-in for Bukkit's Player (stubs/ is no Spigot server).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender {

    boolean isOp();

    boolean hasPermission(String name);
}
