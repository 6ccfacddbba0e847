/*
 * Sends a teleport request from the sender to one online player who holds the tpaccept permission.
 * Each side gets a formatted notice, and the pair is stored in a map shared through the
 * constructor. The accept and deny commands read that same map.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Tpa extends PlayerCommand {
	
	/**
	 * Maps the player asked to the requesting player, so each target holds at most one pending
	 * request.
	 */
	Map<Player,Player> tpatable;
	
	public Tpa(Map<Player,Player> tpaht){
		tpatable=tpaht;
	}
	
	@Override
	protected String playerPerformed(String[] args, Player p) {
		String rtrn="";
		if(p.hasPermission("witherrecast.tpa")){
			if(args.length==1){
				Player p1=Bukkit.getPlayer(args[0]);
				if(p1!=null){
					if(p1.hasPermission("witherrecast.tpaccept")){
						sendPetition(p, p1);
					}else{
						rtrn=GetLanguageMessage.getLanguageMessage("notpacceptp1");
					}
				}else{
					rtrn=GetLanguageMessage.getLanguageMessage("noconnected");
				}
			}else{
				rtrn=GetLanguageMessage.getLanguageMessage("tpausage");
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}

	private void sendPetition(Player p, Player tp) {
		SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessage("tpasent")));
		tp.sendMessage(TextColorFormat.format(GetLanguageMessage.getLanguageMessagePlayer("tpareceived", p)));
		// The entry is stored only after both messages are sent, and a new request to the same
		// target replaces the earlier one.
		tpatable.put(tp, p);
	}

}
