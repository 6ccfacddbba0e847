/*
 * Accepts the pending teleport request addressed to the sender, taken from the map it shares with
 * the request and deny commands. The requester, if still online, is moved to the sender through
 * their WitherPlayer, and the request is removed either way.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Tpaccept extends PlayerCommand{
	
	Map<Player,Player> tpatable;
	
	public Tpaccept(Map<Player, Player> tpaht) {
		tpatable=tpaht;
	}

	@Override
	protected String playerPerformed(String[] args, Player p) {
		String rtrn="";
		if(p.hasPermission("witherrecast.tpaccept")){
			if(args.length==0){
				if(tpatable.containsKey(p)){
					// The stored requester is looked up again by name, so a requester who has left
					// yields null and a "noconnected" reply.
					Player p1=Bukkit.getPlayer(tpatable.get(p).getName());
					if(p1!=null){
						GetWitherPlayer.get(p1.getUniqueId()).teleportPlayer(p);
						rtrn=GetLanguageMessage.getLanguageMessagePlayer("tpateleported", p1);
					}else{
						rtrn=GetLanguageMessage.getLanguageMessage("noconnected");
					}
					// The request is removed even when the requester is offline, so a stale
					// request cannot be accepted later.
					tpatable.remove(p);
				}else{
					rtrn=GetLanguageMessage.getLanguageMessage("notpapetition");
				}
			}else{
				rtrn=GetLanguageMessage.getLanguageMessage("tpacceptusage");
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}
}
