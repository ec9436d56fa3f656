// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.monster.EntityMonster;

public class EntityPiglin extends EntityMonster {
}
