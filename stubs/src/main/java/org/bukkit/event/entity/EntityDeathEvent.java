// Stand-in for Bukkit's EntityDeathEvent (stubs/ is no Spigot server).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDeathEvent extends Event {

    private final Entity entity;
    private int droppedExp;

    /**
     * Unlike Bukkit's, this keeps no item drops and takes any Entity.
     */
    public EntityDeathEvent(Entity entity, int droppedExp) {
        this.entity = entity;
        this.droppedExp = droppedExp;
    }

    public Entity getEntity() {
        return entity;
    }

    public int getDroppedExp() {
        return droppedExp;
    }

    public void setDroppedExp(int exp) {
        droppedExp = exp;
    }
}
