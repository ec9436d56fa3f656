/*
 * Implements the experience lookup for the v1_18_R2 server. It unwraps the Bukkit entity to its
 * server handle and reflectively invokes the method named d, declared with one EntityHuman
 * parameter, on the class that matches the handle. The result is cast to int and returned. A
 * handle that matches no branch, or any reflective failure, yields 0.
 */
package com.solvetix.witherxp.nms;

import com.solvetix.witherxp.util.ReflectiveUtil;

import java.lang.reflect.Method;

import net.minecraft.world.entity.EntityInsentient;
import net.minecraft.world.entity.EntityLiving;
import net.minecraft.world.entity.animal.EntityAnimal;
import net.minecraft.world.entity.animal.EntityWaterAnimal;
import net.minecraft.world.entity.monster.EntityZombie;
import net.minecraft.world.entity.player.EntityHuman;

import org.bukkit.craftbukkit.v1_18_R2.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class v1_18_R2 implements NMS {

    @Override
    public int getExperienceReward(Entity bukkitEntity) {
        int exp = 0;
        // This cast is outside the try, so an entity that is not a CraftEntity throws
        // ClassCastException to the caller.
        CraftEntity craftEntity = (CraftEntity) bukkitEntity;
        net.minecraft.world.entity.Entity handle = craftEntity.getHandle();
        try {
            // The branches are tested in order and the first instanceof match wins, so a handle of
            // several of these types uses the earliest class listed.
            if (handle instanceof EntityAnimal) {
                Method animal = ReflectiveUtil.getMethod(EntityAnimal.class, "d", EntityHuman.class);
                // The cast makes null a single argument rather than a null varargs array.
                exp = (int) animal.invoke(handle, (EntityHuman) null);
            } else if (handle instanceof EntityZombie) {
                Method zombie = ReflectiveUtil.getMethod(EntityZombie.class, "d", EntityHuman.class);
                exp = (int) zombie.invoke(handle, (EntityHuman) null);
            } else if (handle instanceof EntityWaterAnimal) {
                Method waterAnimal = ReflectiveUtil.getMethod(EntityWaterAnimal.class, "d", EntityHuman.class);
                exp = (int) waterAnimal.invoke(handle, (EntityHuman) null);
            } else if (handle instanceof EntityInsentient) {
                Method insentient = ReflectiveUtil.getMethod(EntityInsentient.class, "d", EntityHuman.class);
                exp = (int) insentient.invoke(handle, (EntityHuman) null);
            } else if (handle instanceof EntityHuman) {
                Method human = ReflectiveUtil.getMethod(EntityHuman.class, "d", EntityHuman.class);
                exp = (int) human.invoke(handle, (EntityHuman) null);
            } else if (handle instanceof EntityLiving) {
                Method living = ReflectiveUtil.getMethod(EntityLiving.class, "d", EntityHuman.class);
                exp = (int) living.invoke(handle, (EntityHuman) null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return exp;
    }
}
