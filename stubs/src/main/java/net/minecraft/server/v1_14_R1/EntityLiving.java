// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.server.v1_14_R1;

public class EntityLiving extends Entity {

    protected int getExpValue(EntityHuman killer) {
        return exp;
    }
}
