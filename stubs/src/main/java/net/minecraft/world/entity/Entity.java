// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.world.entity;

public class Entity {

    /** The experience that this entity gives back. */
    public int exp;
}
