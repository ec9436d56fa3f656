/*
 * Fills in experience for non-player deaths outside disabled worlds whose last damage cause is
 * wither, hot floor, cramming or lava, each gated by its Config flag. When such a death drops no
 * experience, the amount comes from the helper in WitherXP.nms and is written back into the event.
 */
package com.solvetix.witherxp.listeners;

import com.solvetix.witherxp.WitherXP;
import com.solvetix.witherxp.config.Config;
import com.solvetix.witherxp.util.WorldUtil;

import java.util.logging.Level;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class EntityListener implements Listener {

    /**
     * HIGHEST runs after lower-priority handlers, so the zero check sees drops they have already
     * changed.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDeath(EntityDeathEvent event) {
        Entity e = event.getEntity();
        EntityDamageEvent ede = e.getLastDamageCause();

        World world = e.getWorld();
        if (WorldUtil.isDisabledWorld(world)) {
            return;
        }

        int exp = event.getDroppedExp();

        // A null cause means no damage was recorded, so the drop is left as it is.
        if (ede != null) {
            EntityDamageEvent.DamageCause cause = ede.getCause();
            if ((Config.enabled_wither_rose && cause == EntityDamageEvent.DamageCause.WITHER) ||
                (Config.enabled_hot_floor && cause == EntityDamageEvent.DamageCause.HOT_FLOOR) ||
                (Config.enabled_cramming && cause == EntityDamageEvent.DamageCause.CRAMMING) ||
                (Config.enabled_lava && cause == EntityDamageEvent.DamageCause.LAVA)) {
                // Only an empty drop is filled, so a non-zero amount set earlier is kept.
                if (exp == 0 && !(e instanceof Player)) {
                    exp = WitherXP.nms.getExpReward(e);
                    if (Config.debug) {
                        WitherXP.logger.log(Level.WARNING, String.format("entity dropped %d experience", exp));
                    }
                    event.setDroppedExp(exp);
                }
            }
        }
    }
}
