// Stand-in for Bukkit's Player: a name, a world, permissions and the messages sent to it.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.World;

public class Player{
	public final List<String> messages=new ArrayList<>();
	final String name;
	final World world;
	final List<String> permissions;
	public Player(String name,World world,String... permissions){this.name=name;this.world=world;this.permissions=List.of(permissions);}
	public String getName(){return name;}
	public World getWorld(){return world;}
	public boolean hasPermission(String permission){return permissions.contains(permission);}
	public void sendMessage(String message){System.out.println(name+" < "+message);messages.add(message);}
	public String toString(){return name;}
}
