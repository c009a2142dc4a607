// Stand-in for Bukkit's static entry point to the one running server.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;

public class Bukkit{
	public static Server server=new Server();
	public static List<Player> getOnlinePlayers(){return server.players;}
}
