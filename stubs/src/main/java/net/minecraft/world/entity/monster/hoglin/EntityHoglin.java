// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.animal.EntityAnimal;

public class EntityHoglin extends EntityAnimal {
}
