// Stand-in for Bukkit's Entity (stubs/ is no Spigot server).
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity {

    World getWorld();

    /** The damage that last hurt the entity, or null. */
    EntityDamageEvent getLastDamageCause();
}
