/*
 * Shuts the server down with a custom reason, from a permitted player or from the console. Both
 * paths end in generalCommandLogic, which needs at least one word of reason. It joins the words
 * into the "stop" language message, kicks every online player with the colour-formatted result,
 * and then asks the server to shut down.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Stop extends ConsolePlayerCommand {

	@Override
	protected String playerPerformed(Player p, String[] args) {
		String rtrn="";
		if(p.hasPermission("witherrecast.stop")){
			rtrn=generalCommandLogic(args);
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}

	@Override
	protected String remotePerformed(String[] args) {
		return generalCommandLogic(args);
	}

	@Override
	protected String generalCommandLogic(String[] args) {
		String rtrn="";
		if(args.length>0){
			stop(args);
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("stopusage");
		}
		return rtrn;
	}

	public void stop(String[] args) {
		String mess="";
		StringBuilder phrase= new StringBuilder();
		// Each word gets a trailing space, so the reason "back soon" becomes "back soon " and is
		// passed as the single custom value of the "stop" template.
		for(int i=0;i<args.length;i++){
			phrase.append(args[i]+" ");
		}
		ArrayList<String> customMessages= new ArrayList<String>();
		customMessages.add(phrase.toString());
		mess=GetLanguageMessage.getLanguageMessageAdvanced("stop", customMessages);
		for(Player pla:Bukkit.getOnlinePlayers()){
			pla.kickPlayer(TextColorFormat.format(mess));
		}
		// Shutdown is requested only after every online player has been kicked with the formatted
		// reason.
		Bukkit.getServer().shutdown();
	}



}
