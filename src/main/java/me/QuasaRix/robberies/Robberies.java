/*
 * Turns signs inside WorldGuard regions into robbery signs. A robbery starts when a player
 * right-clicks one and ends when the player leaves that region, at which point every other online
 * player is charged a configured sum. The robber is paid once for each successful charge. Signs
 * are stored in signs.yml, which maps each sign's location string to a region id. Creating a sign
 * writes that map, right-clicking reads it to fill the robbers map, and moving reads robbers to
 * finish the robbery.
 */
package me.QuasaRix.robberies;

import com.sk89q.worldguard.bukkit.WGBukkit;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Robberies extends JavaPlugin implements Listener{
	
	/**
	 * Holds each player's target region id during a robbery; a null value, or a player missing
	 * from the map, means the player is not robbing.
	 */
	HashMap<Player,String> robbers = new HashMap<Player,String>();
	File cfgfile = new File(this.getDataFolder(), "config.yml");
    /**
     * Loaded as soon as the plugin object is built; if the file is missing, onEnable copies the
     * bundled default and loads it again.
     */
    FileConfiguration cfg = YamlConfiguration.loadConfiguration(cfgfile);
    File signsfile = new File(this.getDataFolder(), "signs.yml");
    /**
     * Every sign handler builds its key the same way, from the block's Location.toString(), so the
     * keys here must be made that way too.
     */
    FileConfiguration signs = YamlConfiguration.loadConfiguration(signsfile);
    
    public void onEnable(){
    	for (Player p : Bukkit.getOnlinePlayers()){
    		robbers.put(p, null);
    	}
    	this.getServer().getPluginManager().registerEvents(this, this);
    	
    	if (!this.getDataFolder().exists()) {
         this.getDataFolder().mkdirs();
        }
        if (cfgfile.exists()) {
            getLogger().info("Config.yml found, loading!");
        }
        else {
        	getLogger().info("Config.yml not found, creating!");
        	saveResource("config.yml", false);
        	// Reload needed because the earlier load happened before the file existed.
        	cfg = YamlConfiguration.loadConfiguration(cfgfile);
        }
        
        if (signsfile.exists()){
        	getLogger().info("Signs.yml found, loading!");
        }
        else {
        	getLogger().info("Signs.yml not found, creating!");
        	saveResource("signs.yml", false);
        }
    }
    
    public void onDisable(){
    	
    }
    
    @EventHandler
    public void onSignChange(SignChangeEvent e){
		Block b = e.getBlock();
		Player p = e.getPlayer();
	    // Acts only on sign blocks whose top line is exactly "[Rob]"; a dark blue header marks an
	    // accepted sign, a dark red one a rejected sign.
	    if (b.getType().equals(Material.SIGN) || b.getType().equals(Material.SIGN_POST) || b.getType().equals(Material.WALL_SIGN)){
	    	if (e.getLine(0).equals("[Rob]")){
	    		if (p.hasPermission("robberies.createsign")){
	    			e.setLine(0, "§1[Rob]");
	    			// A region name on the bottom line must be one of the regions covering the
	    			// sign; if so, the name is stored and then wiped from the visible sign.
	    			if (!e.getLine(3).isEmpty()){
		    			ApplicableRegionSet ars = WGBukkit.getRegionManager(b.getWorld()).getApplicableRegions(b.getLocation());
		    			ProtectedRegion pr = WGBukkit.getRegionManager(b.getWorld()).getRegion(e.getLine(3));
		    			if (ars.getRegions().contains(pr)){
		    				p.sendMessage("§3New robbery sign set for the region: " + e.getLine(3));
		    				signs.set(b.getLocation().toString(), e.getLine(3));
		    				e.setLine(3, "");
		    				try {
								signs.save(signsfile);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
		    			}
		    			else {
		    				p.sendMessage("§3The sign must be in the region " + e.getLine(3));
		    				e.setLine(0, "§4[Rob]");
		    			}
	    			}
	    			else {
	    				ApplicableRegionSet ars = WGBukkit.getRegionManager(b.getWorld()).getApplicableRegions(b.getLocation());
		    			// With no name given, the sign is accepted only when exactly one region
		    			// covers it; a sign inside both "bank" and "town" gives size 2 and is
		    			// rejected.
		    			if (ars.size() == 1){
		    				String id = null;
		    				// Runs once, since the set holds a single region, and takes that
		    				// region's id.
		    				for (ProtectedRegion pr : ars.getRegions()){
		    					id = pr.getId();
		    				}
		    				p.sendMessage("§3New robbery sign set for the region: " + id);
		    				signs.set(b.getLocation().toString(), id);
		    				try {
								signs.save(signsfile);
							} catch (IOException e1) {
								e1.printStackTrace();
							}
		    			}
		    			else {
		    				if (ars.size() > 1){
		    					p.sendMessage("§3There are multiple regions. Please select one from /rg info and write it on the bottom of the sign");
		    					e.setLine(0, "§4[Rob]");
		    				}
		    				if (ars.size() == 0){
		    					p.sendMessage("§3This sign is not in a region. Create a new region using WorldGuard to make a sign.");
		    					e.setLine(0, "§4[Rob]");
		    				}
		    			}
	    			}
	    		}
	    		else {
	    			p.sendMessage("§3You do not have permission to create a robbery sign");
	    			e.setLine(0, "§4[Rob]");
	    		}
	    	}
	    }
    }
    
    @EventHandler
    public void onBreak(BlockBreakEvent e){
    	if (e.getBlock().getType().equals(Material.SIGN) || e.getBlock().getType().equals(Material.SIGN_POST) || e.getBlock().getType().equals(Material.WALL_SIGN)){
    		// Only registered signs are removed, so breaking an ordinary sign leaves the file
    		// unsaved.
    		if (signs.getString(e.getBlock().getLocation().toString()) != null){
    			signs.set(e.getBlock().getLocation().toString(), null);
    			try {
					signs.save(signsfile);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
    		}
    	}
    }
    
    @EventHandler
    public void onInteract(PlayerInteractEvent e){
    	Block b = e.getClickedBlock();
    	if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
    		if (b.getType().equals(Material.SIGN) || b.getType().equals(Material.SIGN_POST) || b.getType().equals(Material.WALL_SIGN)){
    			// A robbery starts only from a registered sign and only when the player has no
    			// robbery running; the sign's region id becomes the target.
    			if (signs.get(b.getLocation().toString()) != null){
    				if (robbers.get(e.getPlayer()) == null){
    					e.getPlayer().sendMessage("§3You have started a robbery!");
    					robbers.put(e.getPlayer(), signs.getString(b.getLocation().toString()));
    				}
    				else {
    					e.getPlayer().sendMessage("§3You are already involved in a robbery!");
    				}
    			}
    		}
    	}
    }
    
    @EventHandler
    public void onMove(PlayerMoveEvent e){
    	// Counts withdrawals that succeed, so the robber is paid only for players who were
    	// actually charged.
    	Integer i = 0;
    	ApplicableRegionSet fromregions;
    	ApplicableRegionSet toregions;
    	fromregions = WGBukkit.getRegionManager(e.getFrom().getWorld()).getApplicableRegions(e.getFrom());
    	toregions = WGBukkit.getRegionManager(e.getTo().getWorld()).getApplicableRegions(e.getTo());
    	// keep only the regions the player is leaving with this move
		fromregions.getRegions().removeAll(toregions.getRegions());
		if (robbers.get(e.getPlayer()) != null){
			ProtectedRegion pr = WGBukkit.getRegionManager(e.getPlayer().getWorld()).getRegion(robbers.get(e.getPlayer()));
			// The robbery ends when the target region is among the regions left on this move, for
			// example stepping from inside "bank" to outside it.
			if (fromregions.getRegions().contains(pr)){
				e.getPlayer().sendMessage("§3You have finished a robbery!");
				for (Player p : Bukkit.getOnlinePlayers()){
					// Players are compared by name so the robber is never charged.
					if (!p.getName().equals(e.getPlayer().getName())){
						// The economy provider is looked up again for each player from the
						// server's services registry.
						RegisteredServiceProvider<Economy> rsp =  this.getServer().getServicesManager().getRegistration(Economy.class);
					    if (rsp.getProvider().withdrawPlayer(p, cfg.getInt("robberymoney")).transactionSuccess()){
					    	i++;
					    }
					}
				}
				// Pays the robber once per player charged, so with robberymoney at 100 and three
				// others paying the robber gets three deposits of 100.
				for (; i > 0 ; i--){
					RegisteredServiceProvider<Economy> rsp =  this.getServer().getServicesManager().getRegistration(Economy.class);
				    rsp.getProvider().depositPlayer(e.getPlayer(), cfg.getInt("robberymoney"));
				}
				// Setting the entry back to null lets the player start another robbery.
				robbers.put(e.getPlayer(), null);
			}
		}
    }
}
