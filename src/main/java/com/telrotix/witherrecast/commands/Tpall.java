/*
 * Teleports every other online player to the sender, each through their own WitherPlayer, when the
 * sender has the tpall permission and gives no arguments.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Tpall extends PlayerCommand{

	@Override
	protected String playerPerformed(String[] args, Player p) {
		String rtrn="";
		if(p.hasPermission("witherrecast.tpall")){
			if(args.length==0){
				tpAll(p);
				rtrn=GetLanguageMessage.getLanguageMessage("tpall");
			}else{
				rtrn=GetLanguageMessage.getLanguageMessage("tpallusage");
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}

	private void tpAll(Player p) {
		for(Player pall:Bukkit.getOnlinePlayers()){
			// Players are compared by reference to skip the sender; the "tpall" reply is sent even
			// when no one else is online.
			if(pall!=p){
				GetWitherPlayer.get(pall.getUniqueId()).teleportPlayer(p);
			}
		}
	}
}
