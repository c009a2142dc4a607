// The start: does the server's part for one robbery and prints the balances it moved.
import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;

public class Example{
	public static void main(String[] args)throws Exception{
		World w=new World("world");
		WGBukkit.getRegionManager(w).addRegion(new ProtectedRegion("bank",0,60,0,9,70,9));
		Player owner=new Player("Owner",w,"robberies.createsign"),thief=new Player("Thief",w);
		Server s=Bukkit.server;
		s.players.addAll(java.util.List.of(owner,thief,new Player("Guard",w)));
		Economy eco=new Economy();
		eco.put(owner,100.0);
		s.register(Economy.class,eco);
		s.loadPlugin();
		Block sign=new Block(Material.WALL_SIGN,new Location(w,5,64,5));
		s.callEvent(new SignChangeEvent(sign,owner,new String[]{"[Rob]","","",""}));
		s.callEvent(new PlayerInteractEvent(thief,Action.RIGHT_CLICK_BLOCK,sign));
		s.callEvent(new PlayerMoveEvent(thief,new Location(w,9.5,64,5),new Location(w,10.5,64,5)));
		System.out.println("Balances: "+eco);
	}
}
