// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.server.v1_16_R2;

public class Entity {

    /** The experience that this entity gives back. */
    public int exp;
}
