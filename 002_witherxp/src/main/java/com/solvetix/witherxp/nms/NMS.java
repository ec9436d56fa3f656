/*
 * The listener calls this to get a dead entity's experience amount.
 */
package com.solvetix.witherxp.nms;

import org.bukkit.entity.Entity;

public interface NMS {

    int getExpReward(Entity entity);
}
