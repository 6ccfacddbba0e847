/*
 * Handles the warp command for players and the console: one argument teleports the caller to a
 * named warp, no argument lists all warps, and two arguments send a named online player to a warp.
 * playerPerformed checks permissions and does the self-teleport itself, then passes every other
 * form to generalCommandLogic, which remotePerformed calls directly. Each path returns a language
 * message, or an empty string after a self-teleport.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.locations.Warps;
import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Warp extends ConsolePlayerCommand{

	@Override
	protected String playerPerformed(Player p, String[] args) {
		String rtrn = "";
		// Without witherrecast.warp nothing runs, and any form other than one argument, listing
		// included, also needs witherrecast.warp.other.
		if(p.hasPermission("witherrecast.warp")) {
			if(args.length == 1) {
				// The name must match a list entry exactly, case included.
				if(Warps.getWarpList().contains(args[0])) {
					Location l = Warps.getWarpLocation(args[0]);
					GetWitherPlayer.get(p.getUniqueId()).teleportLocation(l);
				}else {
					rtrn = GetLanguageMessage.getLanguageMessage("warpdoesntexist");
				}
			}else if(p.hasPermission("witherrecast.warp.other")) {
				rtrn = generalCommandLogic(args);
			}else {
				rtrn = GetLanguageMessage.getLanguageMessage("noperm");
			}
		}else {
			rtrn = GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}

	@Override
	protected String remotePerformed(String[] args) {
		return generalCommandLogic(args);
	}

	@Override
	protected String generalCommandLogic(String[] args) {
		String rtrn = "";
		if(args.length == 0) {
			List<String> warps = Warps.getWarpList();
			if(!warps.isEmpty()) {
				StringBuilder list = new StringBuilder();
				// Every name but the last gets a separator, so warps [a, b] give "&6a&2, &6b".
				for(int i = 0; i<warps.size()-1; i++) {
					list.append("&6" + warps.get(i) + "&2, ");
				}
				list.append("&6" + warps.get(warps.size()-1));
				rtrn = GetLanguageMessage.getLanguageMessage("warplist") + " " + list.toString();
				return rtrn;
			}else {
				rtrn = GetLanguageMessage.getLanguageMessage("emptywarp");
			}
		}else if(args.length == 2){
			rtrn = teleportOtherPlayerToWarp(args);
		}else {
			rtrn = GetLanguageMessage.getLanguageMessage("warpusage");
		}
		return rtrn;
	}
	protected String teleportOtherPlayerToWarp(String[] args) {
		String rtrn = "";
		// args[0] is the warp and args[1] the target; Bukkit.getPlayer gives null when no online
		// player matches that name.
		if(Warps.getWarpList().contains(args[0])) {
			Location l = Warps.getWarpLocation(args[0]);
			Player p1 = Bukkit.getPlayer(args[1]);
			if(p1!=null) {
				GetWitherPlayer.get(p1.getUniqueId()).teleportLocation(l);
				rtrn = GetLanguageMessage.getLanguageMessagePlayer("otherwarp", p1).replace("%warp%", args[0].toLowerCase());
			}else {
				rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
			}
		}else {
			rtrn = GetLanguageMessage.getLanguageMessage("warpdoesntexist");
		}
		return rtrn;
	}
}
