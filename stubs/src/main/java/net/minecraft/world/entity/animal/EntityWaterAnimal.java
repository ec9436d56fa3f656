// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.player.EntityHuman;

public class EntityWaterAnimal extends EntityInsentient {

    protected int d(EntityHuman killer) {
        return exp;
    }
}
