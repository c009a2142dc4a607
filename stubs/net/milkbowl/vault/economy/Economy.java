// Stand-in for Vault's Economy: each player's balance; a withdrawal beyond it is refused.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import org.bukkit.entity.Player;

public class Economy extends HashMap<Player,Double>{
	public EconomyResponse withdrawPlayer(Player p,double amount){
		boolean ok=getOrDefault(p,0.0)>=amount;
		if(ok)merge(p,-amount,Double::sum);
		return new EconomyResponse(ok);
	}
	public void depositPlayer(Player p,double amount){merge(p,amount,Double::sum);}
}
