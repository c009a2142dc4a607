// Stand-in for WorldGuard's ProtectedRegion: an id and a box of blocks, min x, y, z then max x, y, z, corners included.
package com.sk89q.worldguard.protection.regions;

import org.bukkit.Location;

public record ProtectedRegion(String getId,int... box){
	public boolean contains(Location l){
		double[] p={l.x(),l.y(),l.z()};
		for(int i=0;i<3;i++)if(p[i]<box[i]||p[i]>=box[i+3]+1)return false;
		return true;
	}
}
