package com.solvetix.witherxp.listeners;

import com.solvetix.witherxp.WitherXP;
import com.solvetix.witherxp.config.Config;
import com.solvetix.witherxp.util.WorldUtil;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Grants experience to mobs killed by enabled environmental causes that would normally drop none.
 */
public class EntityListener implements Listener {

	// track entity death events
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityDeath(EntityDeathEvent e) {

		// Runs at HIGHEST priority so experience already set by other plugins is seen and left
		// untouched.
		final Entity entity = e.getEntity();
		final EntityDamageEvent damageEvent = entity.getLastDamageCause();
		final World world = entity.getWorld();

		// ignore disabled worlds
		if (WorldUtil.isDisabledWorld(world)) return;

		// EXP already set for this death
		int exp = e.getDroppedExp();

		// if wither rose is enabled and this is caused by wither damage
		// or if spawn_cramming is enabled and this is spawning cramming
		// or if hot_floor is enabled and this is hot_floor damage
		// or if lava is enabled and this is lava damage
		// and no exp was set for this death
		// then calculate the exp for this entity
		if (damageEvent != null) {
			final EntityDamageEvent.DamageCause damageCause = damageEvent.getCause();
			// Only deaths with zero dropped experience are changed; players are excluded so their
			// own experience drops are never overwritten.
			if (((Config.enabled_wither_rose && damageCause == EntityDamageEvent.DamageCause.WITHER)
					|| (Config.enabled_hot_floor && damageCause == EntityDamageEvent.DamageCause.HOT_FLOOR)
					|| (Config.enabled_cramming && damageCause == EntityDamageEvent.DamageCause.CRAMMING)
					|| (Config.enabled_lava && damageCause == EntityDamageEvent.DamageCause.LAVA))
					&& exp == 0 &&
					!(entity instanceof Player)
			) {
				// Computed as if killed by no player, so the value is what the mob's own rules
				// give without an attacker.
				exp = WitherXP.nms.getExpValue(entity);
				e.setDroppedExp(exp);
			}
		}
	}
}
