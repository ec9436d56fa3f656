/*
 * Version-specific hook reporting how much experience an entity's death yields.
 */
package com.solvetix.witherxp.nms;

import org.bukkit.entity.Entity;

public interface NMS {

	int getExpValue(Entity entity);
}
