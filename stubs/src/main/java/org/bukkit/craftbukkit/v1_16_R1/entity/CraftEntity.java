// Stand-in for CraftBukkit's entity of this version (stubs/ is no Spigot server).
package org.bukkit.craftbukkit.v1_16_R1.entity;

import org.bukkit.craftbukkit.StandInEntity;

public class CraftEntity extends StandInEntity {

    public net.minecraft.server.v1_16_R1.Entity getHandle() {
        return (net.minecraft.server.v1_16_R1.Entity) handle;
    }
}
