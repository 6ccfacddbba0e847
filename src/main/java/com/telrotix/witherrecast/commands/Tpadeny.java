/*
 * Refuses the pending teleport request addressed to the sender by removing it from the shared
 * request map; only the sender gets a reply, and the requester gets no message.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import java.util.Map;

import org.bukkit.entity.Player;

public class Tpadeny extends PlayerCommand {

	Map<Player,Player> tpatable;
	
	public Tpadeny(Map<Player, Player> tpaht) {
		tpatable=tpaht;
	}

	@Override
	protected String playerPerformed(String[] args, Player p) {
		String rtrn="";
		if(p.hasPermission("witherrecast.tpadeny")){
			if(args.length==0){
				if(tpatable.containsKey(p)){
					// Removing the entry keyed by the sender is the whole refusal, after which a
					// later accept finds no petition.
					tpatable.remove(p);
					rtrn=GetLanguageMessage.getLanguageMessage("tpadeny");
				}else{
					rtrn=GetLanguageMessage.getLanguageMessage("notpapetition");
				}
			}else{
				rtrn=GetLanguageMessage.getLanguageMessage("tpadenyusage");
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}
}
