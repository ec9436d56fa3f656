// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity.animal;

public class EntityChicken extends EntityAnimal {
}
