// Stand-in for CraftBukkit's entity of this version (stubs/ is no Spigot server).
package org.bukkit.craftbukkit.v1_18_R2.entity;

import org.bukkit.craftbukkit.StandInEntity;

public class CraftEntity extends StandInEntity {

    public net.minecraft.world.entity.Entity getHandle() {
        return (net.minecraft.world.entity.Entity) handle;
    }
}
