/*
 * Drives the plugin through the stub server. Each test builds one world with three regions
 * ("vault" at x and z 0 to 2 lies inside "bank" at 0 to 9; "shop" spans x 20 to 29), adds three
 * online players, registers the stub economy and then loads the class that plugin.yml names. Signs
 * are made by firing SignChangeEvent on wall signs at y 64, z 1. Results are read from the sign's
 * rewritten first line, from Robberies/signs.yml and from each player's last message.
 */
package me.QuasaRix.robberies;

import static org.junit.Assert.*;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.io.File;
import java.util.List;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class RobberiesTest{
	/**
	 * Each test gets a fresh plugins folder, so signs.yml never carries over between tests.
	 */
	@Rule public TemporaryFolder tmp=new TemporaryFolder();
	World w=new World("world");
	Player owner=new Player("Owner",w,"robberies.createsign"),thief=new Player("Thief",w),guard=new Player("Guard",w);
	Economy eco=new Economy();
	/**
	 * Assigning Bukkit.server lets the plugin reach this instance, because JavaPlugin.getServer
	 * returns that field.
	 */
	Server s=Bukkit.server=new Server();

	@Before public void start()throws Exception{
		// This must run before loadPlugin, since JavaPlugin fixes its data folder from this field
		// when it is constructed.
		JavaPlugin.plugins=tmp.getRoot();
		RegionManager m=WGBukkit.getRegionManager(w);
		m.addRegion(new ProtectedRegion("bank",0,60,0,9,70,9));
		m.addRegion(new ProtectedRegion("vault",0,60,0,2,70,2));
		m.addRegion(new ProtectedRegion("shop",20,60,0,29,70,9));
		s.players.addAll(List.of(owner,thief,guard));
		s.register(Economy.class,eco);
		s.loadPlugin();
	}

	Block block(int x){return new Block(Material.WALL_SIGN,new Location(w,x,64,1));}
	String sign(Player p,int x,String line3)throws Exception{
		String[] lines={"[Rob]","","",line3};
		// The stub event's setLine writes into this same array, so lines[0] afterwards is what the
		// plugin left on the sign.
		s.callEvent(new SignChangeEvent(block(x),p,lines));
		return lines[0];
	}
	/**
	 * Signs are stored under their Location's toString; null means no entry.
	 */
	String saved(int x){return YamlConfiguration.loadConfiguration(new File(tmp.getRoot(),"Robberies/signs.yml")).getString(block(x).getLocation().toString());}
	String last(Player p){return p.messages.get(p.messages.size()-1);}

	@Test public void createsSignsAndRefusesTheRest()throws Exception{
		assertEquals("§1[Rob]",sign(owner,1,"vault"));
		assertEquals("vault",saved(1));
		// With a blank fourth line, the one region holding the block is used: x=5 lies only in
		// bank.
		assertEquals("§1[Rob]",sign(owner,5,""));
		assertEquals("bank",saved(5));
		// §4 marks a refusal: the thief lacks robberies.createsign, x=7 names shop although the
		// block lies only in bank, x=2 sits in both bank and vault with no name given, and x=15 is
		// in no region.
		assertEquals("§4[Rob]",sign(thief,6,""));
		assertEquals("§4[Rob]",sign(owner,7,"shop"));
		assertEquals("§4[Rob]",sign(owner,2,""));
		assertEquals("§4[Rob]",sign(owner,15,""));
		for(int x:new int[]{6,7,2,15})assertNull(saved(x));
	}

	@Test public void breakingRemovesTheSign()throws Exception{
		sign(owner,5,"");
		s.callEvent(new BlockBreakEvent(block(5)));
		assertNull(saved(5));
	}

	@Test public void robberyPaysTheRobberWhenHeLeavesTheRegion()throws Exception{
		sign(owner,5,"");
		eco.put(owner,100.0);
		// A left click sends nothing; only a right click starts a robbery.
		s.callEvent(new PlayerInteractEvent(thief,Action.LEFT_CLICK_BLOCK,block(5)));
		assertTrue(thief.messages.isEmpty());
		PlayerInteractEvent click=new PlayerInteractEvent(thief,Action.RIGHT_CLICK_BLOCK,block(5));
		s.callEvent(click);
		assertEquals("§3You have started a robbery!",last(thief));
		s.callEvent(click);
		assertEquals("§3You are already involved in a robbery!",last(thief));
		// Moving from x=1 to x=5 stays inside bank, so nothing is paid yet.
		s.callEvent(new PlayerMoveEvent(thief,new Location(w,1,64,1),new Location(w,5,64,1)));
		assertNull(eco.get(thief));
		// x=10.5 is outside bank, whose box ends before 10 because contains rejects p >= max+1.
		// Leaving moves the owner's whole 100 to the thief, and the guard gets nothing.
		s.callEvent(new PlayerMoveEvent(thief,new Location(w,9.5,64,1),new Location(w,10.5,64,1)));
		assertEquals("§3You have finished a robbery!",last(thief));
		assertEquals(100,eco.get(thief),0);
		assertEquals(0,eco.get(owner),0);
		assertNull(eco.get(guard));
		// Once the robbery has finished, the same thief can start another.
		s.callEvent(click);
		assertEquals("§3You have started a robbery!",last(thief));
	}
}
