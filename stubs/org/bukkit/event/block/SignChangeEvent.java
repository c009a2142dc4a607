// Stand-in for Bukkit's SignChangeEvent: the lines are the sign's own.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record SignChangeEvent(Block getBlock,Player getPlayer,String[] lines){
	public String getLine(int i){return lines[i];}
	public void setLine(int i,String line){lines[i]=line;}
}
