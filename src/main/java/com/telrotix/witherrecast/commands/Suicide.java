/*
 * Kills the sender by setting their health to zero, only with the suicide permission and no
 * arguments, and replies with the "suicided" message.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.entity.Player;

public class Suicide extends PlayerCommand {

	@Override
	protected String playerPerformed(String[] args, Player p) {
		String rtrn="";
		if(p.hasPermission("witherrecast.suicide")){
			if(args.length==0){
				rtrn=suicide(p);
			}else{
				rtrn=GetLanguageMessage.getLanguageMessage("suicideusage");
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}

	private String suicide(Player p) {
		String rtrn="";
		// Setting health to 0.0 kills the player outright, whatever damage protection they have.
		p.setHealth(0.0);
		rtrn=GetLanguageMessage.getLanguageMessage("suicided");
		return rtrn;
	}

}
