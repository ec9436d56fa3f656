// Stand-in for CraftBukkit's entity (stubs/ is no Spigot server): the base of each version's
// CraftEntity, holding the game's entity, the world and the damage that killed it.
package org.bukkit.craftbukkit;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;

public class StandInEntity implements Entity {

    protected Object handle;
    World world;
    EntityDamageEvent lastDamageCause;

    @Override
    public World getWorld() {
        // Null until set, unlike Bukkit.
        return world;
    }

    @Override
    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }
}
