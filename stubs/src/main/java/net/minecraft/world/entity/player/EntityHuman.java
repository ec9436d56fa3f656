// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityLiving;

public class EntityHuman extends EntityLiving {

    protected int d(EntityHuman killer) {
        return exp;
    }
}
