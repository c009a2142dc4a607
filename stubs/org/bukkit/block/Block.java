// Stand-in for Bukkit's Block: a type at a location.
package org.bukkit.block;

import org.bukkit.*;

public record Block(Material getType,Location getLocation){
	public World getWorld(){return getLocation.getWorld();}
}
