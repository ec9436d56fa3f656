// Stand-in for CraftBukkit's server of this version (stubs/ is no Spigot server).
package org.bukkit.craftbukkit.v1_18_R2;

import org.bukkit.craftbukkit.StandInServer;

public class CraftServer extends StandInServer {
}
