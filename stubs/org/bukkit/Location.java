// Stand-in for Bukkit's Location: a world and x, y, z.
package org.bukkit;

public record Location(World getWorld,double x,double y,double z){}
