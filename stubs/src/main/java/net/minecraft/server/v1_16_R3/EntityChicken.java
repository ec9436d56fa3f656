// Stand-in for the game's class of this name (stubs/ is no Minecraft server).
package net.minecraft.server.v1_16_R3;

public class EntityChicken extends EntityAnimal {

    protected int getExpValue(EntityHuman killer) {
        return exp;
    }
}
