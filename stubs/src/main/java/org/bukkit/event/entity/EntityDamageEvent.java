// Stand-in for Bukkit's EntityDamageEvent (stubs/ is no Spigot server).
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

    public enum DamageCause {
        WITHER, HOT_FLOOR, CRAMMING, LAVA, ENTITY_ATTACK, FALL, FIRE, DROWNING
    }

    private final DamageCause cause;

    public EntityDamageEvent(DamageCause cause) {
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }
}
