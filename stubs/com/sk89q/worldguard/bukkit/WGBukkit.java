// Stand-in for WorldGuard's WGBukkit: one region manager per world.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import java.util.*;
import org.bukkit.World;

public class WGBukkit{
	static final Map<World,RegionManager> managers=new HashMap<>();
	public static RegionManager getRegionManager(World w){return managers.computeIfAbsent(w,k->new RegionManager());}
}
