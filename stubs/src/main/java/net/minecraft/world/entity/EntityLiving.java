// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.EntityHuman;

public class EntityLiving extends Entity {

    protected int d(EntityHuman killer) {
        return exp;
    }

    public int ea() {
        return exp;
    }
}
