// Stand-in for Vault's Economy: each player's balance.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import org.bukkit.entity.Player;

public class Economy extends HashMap<Player,Double>{
	public void withdrawPlayer(Player p,double amount){merge(p,-amount,Double::sum);}
	public void depositPlayer(Player p,double amount){merge(p,amount,Double::sum);}
}
