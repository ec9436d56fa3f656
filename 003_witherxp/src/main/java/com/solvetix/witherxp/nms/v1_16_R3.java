/*
 * Computes the experience a dying entity drops on v1_16_R3 servers. It unwraps the Bukkit entity,
 * tests its server class in a fixed order until one matches, and reflectively calls that class's
 * getExpValue with no player.
 */
package com.solvetix.witherxp.nms;

import com.solvetix.witherxp.util.ReflectiveUtil;

import java.lang.reflect.Method;

import net.minecraft.server.v1_16_R3.EntityAnimal;
import net.minecraft.server.v1_16_R3.EntityChicken;
import net.minecraft.server.v1_16_R3.EntityHuman;
import net.minecraft.server.v1_16_R3.EntityInsentient;
import net.minecraft.server.v1_16_R3.EntityLiving;
import net.minecraft.server.v1_16_R3.EntityWaterAnimal;
import net.minecraft.server.v1_16_R3.EntityZombie;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class v1_16_R3  implements NMS {

	@Override
	public int getExpValue(Entity entity) {

		// Not covered by the try, so a non-CraftEntity makes this throw ClassCastException to the
		// caller.
		CraftEntity ce = (CraftEntity) entity;
		net.minecraft.server.v1_16_R3.Entity e = ce.getHandle();

		// The value returned when no class matches or the reflective call fails.
		int exp = 0;
		try {
			// Order is significant: the chain stops at the first instanceof that holds, so
			// narrower classes come first.
			if (e instanceof EntityChicken) {
				Method m = ReflectiveUtil.getMethod(EntityChicken.class, "getExpValue", EntityHuman.class);
				// The (EntityHuman) cast makes null one argument; a bare null would be taken as
				// the entire argument array.
				exp = (int) m.invoke(e, (EntityHuman) null);
			} else if (e instanceof EntityAnimal) {
				Method m = ReflectiveUtil.getMethod(EntityAnimal.class, "getExpValue", EntityHuman.class);
				exp = (int) m.invoke(e, (EntityHuman) null);
			} else if (e instanceof EntityZombie) {
				Method m = ReflectiveUtil.getMethod(EntityZombie.class, "getExpValue", EntityHuman.class);
				exp = (int) m.invoke(e, (EntityHuman) null);
			} else if (e instanceof EntityWaterAnimal) {
				Method m = ReflectiveUtil.getMethod(EntityWaterAnimal.class, "getExpValue", EntityHuman.class);
				exp = (int) m.invoke(e, (EntityHuman) null);
			} else if (e instanceof EntityInsentient) {
				Method m = ReflectiveUtil.getMethod(EntityInsentient.class, "getExpValue", EntityHuman.class);
				exp = (int) m.invoke(e, (EntityHuman) null);
			} else if (e instanceof EntityHuman) {
				Method m = ReflectiveUtil.getMethod(EntityHuman.class, "getExpValue", EntityHuman.class);
				exp = (int) m.invoke(e, (EntityHuman) null);
			} else if (e instanceof EntityLiving) {
				Method m = ReflectiveUtil.getMethod(EntityLiving.class, "getExpValue", EntityHuman.class);
				exp = (int) m.invoke(e, (EntityHuman) null);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return exp;
	}
}
