// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.player.EntityHuman;

public class EntityZombie extends EntityMonster {

    protected int d(EntityHuman killer) {
        return exp;
    }
}
