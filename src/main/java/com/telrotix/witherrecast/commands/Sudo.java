/*
 * Runs a command or chat line on behalf of another player or the console, from a permitted player
 * or from the console. generalCommandLogic takes the target name as the first argument and joins
 * the rest into the text. It replies with "sentas" naming who ran it, or with a syntax or
 * not-connected message.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Sudo extends ConsolePlayerCommand {

	@Override
	protected String playerPerformed(Player p, String[] args) {
		String rtrn="";
		if(p.hasPermission("witherrecast.sudo")){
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
		// At least a target and one word of command are needed, otherwise the reply is
		// "sudosyntax".
		if(args.length>1){
			String plname=args[0];
			StringBuilder cmd= new StringBuilder();
			// Words are joined with a trailing space each, so "/spawn" becomes "/spawn " and that
			// trailing space reaches the dispatched command or chat line.
			for(int i=1;i<args.length;i++){
				cmd.append(args[i]+" ");
			}
			ArrayList<String> customMessage= new ArrayList<String>();
			// "c" runs the command as the console
			if(plname.equalsIgnoreCase("c")){
				customMessage.add("CONSOLE");
				// A leading slash is stripped here too.
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.toString().startsWith("/") ? cmd.substring(1) : cmd.toString());	
				rtrn=GetLanguageMessage.getLanguageMessageAdvanced("sentas", customMessage);
			}else{
				Player pl=Bukkit.getPlayer(plname);
				if(pl!=null){
					// For a player, a leading slash means a command run without the slash, for
					// example "/spawn " runs "spawn ", while text without a slash is sent as that
					// player's chat message.
					if(cmd.toString().startsWith("/")){
						pl.performCommand(cmd.toString().substring(1, cmd.toString().length()));
					}else{
						pl.chat(cmd.toString());
					}
					customMessage.add(pl.getName());
					rtrn=GetLanguageMessage.getLanguageMessageAdvanced("sentas", customMessage);
				}else{
					rtrn=GetLanguageMessage.getLanguageMessage("noconnected");
				}
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("sudosyntax");
		}
		return rtrn;
	}	
}
