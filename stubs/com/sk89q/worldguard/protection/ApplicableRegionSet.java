// Stand-in for WorldGuard's ApplicableRegionSet: the regions that hold a location.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.*;

public class ApplicableRegionSet extends HashSet<ProtectedRegion>{
	public Set<ProtectedRegion> getRegions(){return this;}
}
