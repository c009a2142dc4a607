// Stand-in for WorldGuard's RegionManager: a world's regions by id.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.HashMap;
import org.bukkit.Location;

public class RegionManager extends HashMap<String,ProtectedRegion>{
	public void addRegion(ProtectedRegion r){put(r.getId(),r);}
	/**
	 * Ids match exactly here, while WorldGuard's own lookup ignores case.
	 */
	public ProtectedRegion getRegion(String id){return get(id);}
	public ApplicableRegionSet getApplicableRegions(Location l){
		ApplicableRegionSet s=new ApplicableRegionSet();
		for(ProtectedRegion r:values())if(r.contains(l))s.add(r);
		return s;
	}
}
