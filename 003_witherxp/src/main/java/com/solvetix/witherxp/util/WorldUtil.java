package com.solvetix.witherxp.util;

import com.solvetix.witherxp.config.Config;

import org.bukkit.World;

public class WorldUtil
{
  // Use this to check if the world is in the list of disabled worlds
  public static boolean isDisabledWorld(World world)
  {
    // Matches on the world's name only; a null world throws.
    return (Config.disabled_worlds.contains(world.getName()));
  }

}
