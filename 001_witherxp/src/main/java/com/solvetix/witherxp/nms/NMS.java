/*
 * Version-specific lookup of an entity's experience value.
 */
package com.solvetix.witherxp.nms;

import org.bukkit.entity.Entity;

public interface NMS {
    int getExperienceReward(Entity entity);
}
