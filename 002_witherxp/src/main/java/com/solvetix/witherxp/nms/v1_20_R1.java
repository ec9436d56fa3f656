/*
 * Implements the experience lookup for the v1_20_R1 server. It unwraps the Bukkit entity to its
 * server-side entity and calls ea() on the first type in a fixed list that the entity matches.
 * Entities that match no type, and any exception from that call, give 0.
 */
package com.solvetix.witherxp.nms;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityWaterAnimal;
import net.minecraft.world.entity.monster.EntityMonster;
import net.minecraft.world.entity.monster.EntityZombie;
import net.minecraft.world.entity.monster.hoglin.EntityHoglin;
import net.minecraft.world.entity.monster.piglin.EntityPiglin;
import net.minecraft.world.entity.player.EntityHuman;

import org.bukkit.craftbukkit.v1_20_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class v1_20_R1 implements NMS {

    @Override
    public int getExpReward(Entity entity) {
        // The cast assumes a CraftBukkit entity of this exact version; another implementation
        // throws ClassCastException here, outside the try.
        CraftEntity ce = (CraftEntity) entity;
        // getHandle returns the underlying server-side entity that the type checks below test.
        net.minecraft.world.entity.Entity nmsEntity = ce.getHandle();
        // Stays 0 when no branch matches or the call throws, and the listener then stores that 0
        // as the drop.
        int exp = 0;

        // Ask the server-side entity for the experience it would normally reward
        try {
            // Order matters: the first matching branch wins, so each type listed above a more
            // general type it extends takes precedence, and EntityLiving takes any living entity
            // not matched earlier.
            if (nmsEntity instanceof EntityChicken entityChicken) {
                exp = entityChicken.ea();
            } else if (nmsEntity instanceof EntityHoglin entityHoglin) {
                exp = entityHoglin.ea();
            } else if (nmsEntity instanceof EntityWaterAnimal entityWaterAnimal) {
                exp = entityWaterAnimal.ea();
            } else if (nmsEntity instanceof EntityAnimal entityAnimal) {
                exp = entityAnimal.ea();
            } else if (nmsEntity instanceof EntityZombie entityZombie) {
                exp = entityZombie.ea();
            } else if (nmsEntity instanceof EntityPiglin entityPiglin) {
                exp = entityPiglin.ea();
            } else if (nmsEntity instanceof EntityMonster entityMonster) {
                exp = entityMonster.ea();
            } else if (nmsEntity instanceof EntityInsentient entityMob) {
                exp = entityMob.ea();
            } else if (nmsEntity instanceof EntityHuman entityPlayer) {
                exp = entityPlayer.ea();
            } else if (nmsEntity instanceof EntityLiving entityLiving) {
                exp = entityLiving.ea();
            }
        } catch (Exception e) {
            // The trace is printed and the method returns 0 instead of passing the exception on.
            e.printStackTrace();
        }
        return exp;
    }
}
