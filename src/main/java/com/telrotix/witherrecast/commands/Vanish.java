/*
 * Toggles whether a player is hidden from everyone online, using a list of vanished players and
 * the plugin instance given to the constructor. A permitted player with no arguments toggles
 * themselves, and any arguments go to generalCommandLogic, which toggles the one named player and
 * is also the console path. Vanishing shows a leave message about the player to everyone, and
 * reappearing shows a join message.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Vanish extends ConsolePlayerCommand{

	/**
	 * List membership is the only record of who is vanished, and vanish decides the direction of
	 * each toggle from it.
	 */
	List<Player> vanished;
	Plugin plugin;
	
	public Vanish(){
		
	}
	
	public Vanish(List<Player> vanished, Plugin plugin){
		this.vanished=vanished;
		this.plugin=plugin;
	}
	
	@Override
	protected String playerPerformed(Player p, String[] args) {
		String rtrn;
		if(p.hasPermission("witherrecast.vanish")){
			if(args.length==0){
				rtrn=vanish(p);
			}else{
				// With arguments a player uses the same path as the console, so "/vanish Alex"
				// toggles Alex and two or more names give "vanishusage".
				rtrn=generalCommandLogic(args);
			}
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
		String rtrn;
		if(args.length==1){
			Player p=Bukkit.getPlayer(args[0]);
			if(p!=null){
				rtrn=vanish(p);
			}else{
				rtrn=GetLanguageMessage.getLanguageMessage("noconnected");
			}
		}else{
			rtrn=GetLanguageMessage.getLanguageMessage("vanishusage");
		}
		return rtrn;
	}
	
	private String vanish(Player p){
		String rtrn;
		// A player already in the list is shown again and announced with "joinmessage", then
		// removed. Otherwise they are hidden from every online player, announced with
		// "leavemessage", and added. The reply names the toggled player.
		if(vanished.contains(p)){
			for(Player pl:Bukkit.getOnlinePlayers()){
				pl.showPlayer(plugin,p);	
				SendMessage.send(pl, TextColorFormat.format(GetLanguageMessage.getLanguageMessagePlayer("joinmessage", p)));
			}
			vanished.remove(p);
			rtrn=GetLanguageMessage.getLanguageMessagePlayer("novanish", p);
		}else{
			for(Player pl:Bukkit.getOnlinePlayers()){
				pl.hidePlayer(plugin, p);
				SendMessage.send(pl, TextColorFormat.format(GetLanguageMessage.getLanguageMessagePlayer("leavemessage", p)));
			}
			vanished.add(p);
			rtrn=GetLanguageMessage.getLanguageMessagePlayer("vanish", p);
		}
		return rtrn;
	}

}
