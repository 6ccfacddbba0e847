/*
 * Sets walk speed for the sender or a named player, where 0.2 is treated as the default.
 * setWalkSpeed applies the value and messages the target itself. It returns an empty string on
 * success, or a "noconnected" or "walkspeedusage" message. The player path handles zero or one
 * numeric argument and passes everything else to generalCommandLogic, which takes a name and an
 * optional speed and adds a reply for the sender only on success.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class WalkSpeed extends ConsolePlayerCommand {

	@Override
	protected String playerPerformed(Player p, String[] args) {
		String rtrn="";
		if(p.hasPermission("witherrecast.walkspeed")){
			try{
				if(args.length==0){
					rtrn=setWalkSpeed(p,0.2f);
				}else{
					if(args.length==1){
						Float speed=Float.parseFloat(args[0]);
						rtrn=setWalkSpeed(p, speed);
					}else{
						rtrn=generalCommandLogic(args);
					}
				}
			}catch(NumberFormatException e){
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
		String rtrn="";
		boolean synterr=false;
		if(args.length==1){
			Player p1=Bukkit.getPlayer(args[0]);
			rtrn=setWalkSpeed(p1,0.2f);
			// An empty result means the target was online and accepted the speed, so the sender
			// gets "otherdefaultwalkspeed".
			if(rtrn.isEmpty()){
				rtrn=GetLanguageMessage.getLanguageMessagePlayer("otherdefaultwalkspeed", p1);
			}
		}else{
			if(args.length==2){
				try{
					Player p1=Bukkit.getPlayer(args[0]);
					Float speed=Float.parseFloat(args[1]);
					rtrn=setWalkSpeed(p1, speed);
					if(rtrn.isEmpty()){
						rtrn=GetLanguageMessage.getLanguageMessagePlayer("otherwalkspeed", p1);
					}
				}catch(NumberFormatException e){
					synterr=true;
				}
			}else{
				synterr=true;
			}
		}
		if(synterr){
			rtrn=GetLanguageMessage.getLanguageMessage("walkspeedusage");
		}
		return rtrn;
	}

	/**
	 * A null player gives "noconnected". A speed that setWalkSpeed rejects with
	 * IllegalArgumentException gives "walkspeedusage". The success text is sent to the target
	 * directly and is not returned.
	 */
	private String setWalkSpeed(Player p, float walkspeed) {
		String rtrn="";
		String rtrnstr="";
		try{
			if(p!=null){
				p.setWalkSpeed(walkspeed);
				// An exact 0.2 also counts as default, so "/walkspeed 0.2" gives the
				// "defaultwalkspeed" message.
				if(walkspeed==0.2f){
					rtrn=GetLanguageMessage.getLanguageMessage("defaultwalkspeed");
				}else{
					rtrn=GetLanguageMessage.getLanguageMessage("setwalkspeed");
				}
				SendMessage.send(p, TextColorFormat.format(rtrn));
			}else{
				rtrnstr=GetLanguageMessage.getLanguageMessage("noconnected");
			}
		}catch(IllegalArgumentException e){
			rtrnstr=GetLanguageMessage.getLanguageMessage("walkspeedusage");
		}
		return rtrnstr;
	}



}
