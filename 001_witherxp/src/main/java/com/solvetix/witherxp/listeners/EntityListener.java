/*
 * Gives experience to non-player mobs that die from a cause enabled in the static Config flags and
 * would otherwise drop none. The value comes from the version-specific reflection helper in
 * WitherXP.nms. Deaths in disabled worlds are ignored.
 */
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

public class EntityListener implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDeath(EntityDeathEvent event) {
        //noinspection ConstantConditions
        Entity entity = event.getEntity();
        EntityDamageEvent damageEvent = entity.getLastDamageCause();
        World world = entity.getWorld();

        // return if disabled world
        if (WorldUtil.isDisabledWorld(world)) return;

        int exp = event.getDroppedExp();

        // This is null when the entity has no recorded damage, and then the drop is left
        // unchanged.
        if (damageEvent != null) {
            EntityDamageEvent.DamageCause damageCause = damageEvent.getCause();

            if (((Config.enabled_wither_rose && (damageCause == EntityDamageEvent.DamageCause.WITHER)) ||
                 (Config.enabled_hot_floor    && (damageCause == EntityDamageEvent.DamageCause.HOT_FLOOR)) ||
                 (Config.enabled_cramming     && (damageCause == EntityDamageEvent.DamageCause.CRAMMING)) ||
                 (Config.enabled_lava         && (damageCause == EntityDamageEvent.DamageCause.LAVA))) &&
                    exp == 0 && !(entity instanceof Player)) {

                // For example, a zombie killed by lava with enabled_lava on and 0 dropped exp gets
                // the helper's value, while any nonzero drop is kept as it was.
                exp = WitherXP.nms.getExperienceReward(entity);
                event.setDroppedExp(exp);
            }
        }
    }
}
