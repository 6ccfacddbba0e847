/*
 * Rewrites command-block commands that contain @p so the selector names the closest online player
 * before the server runs the command.
 */
package com.telrotix.witherrecast.events;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerCommandEvent;

public class VanillaEntitySupport implements Listener{
	
	@EventHandler
	public void onCommandBlockSendC(ServerCommandEvent e) {
		if(e.getSender() instanceof BlockCommandSender && e.getCommand().contains("@p")) {
			BlockCommandSender bcs = (BlockCommandSender) e.getSender();
			Location l = bcs.getBlock().getLocation();
			double cx = l.getX();
			double cy = l.getY();
			double cz = l.getZ();
			Player minp = null;
			// Zero marks that no player has been chosen yet, so the first candidate is taken.
			double difmin = 0.0;
			if(!Bukkit.getOnlinePlayers().isEmpty()) {
				for(Player pl: Bukkit.getOnlinePlayers()) {
					double dif = 0.0;
					double x = pl.getLocation().getX();
					double y = pl.getLocation().getY();
					double z = pl.getLocation().getZ();
					// Distance is the sum of the axis differences; only players in the block's world
					// count.
					if(!l.getWorld().equals(pl.getWorld())) {
						continue;
					}
					dif = dif + Math.abs(x - cx);
					dif = dif + Math.abs(y - cy);
					// Example: a block at (0, 64, 0) and a player at (3, 66, -4) give 3 + 2 + 4 =
					// 9.
					dif = dif + Math.abs(z - cz);
					if((difmin > dif) || difmin == 0) {
						minp = pl;
						difmin = dif;
					}
				}
			}else {
				return;
			}
			// Likewise with nobody in the block's world.
			if(minp != null) {
				// String.replace swaps every occurrence of @p in the command.
				e.setCommand(e.getCommand().replace("@p", minp.getName()));
			}
		}
	}

}
