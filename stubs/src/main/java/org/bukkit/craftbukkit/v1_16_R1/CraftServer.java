// Stand-in for CraftBukkit's server of this version (stubs/ is no Spigot server).
package org.bukkit.craftbukkit.v1_16_R1;

import org.bukkit.craftbukkit.StandInServer;

public class CraftServer extends StandInServer {
}
