/*
 * Teleports players to other players or to coordinates, using the WitherPlayer objects in a map
 * shared through the constructor and keyed by player UUID. A permitted player uses the argument
 * counts 1, 3 and 5 to move themselves; any other count is passed on as the admin form. The admin
 * form, which the console also uses, moves the player named first with 2, 4 or 6 arguments.
 * Coordinates go through translateLocation, where "~" keeps the moved player's current value. Bad
 * numbers and wrong counts lead to "tpusage", and unknown names to "noconnected".
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;
import com.telrotix.witherrecast.obj.WitherPlayer;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Tp extends ConsolePlayerCommand{
	
	/**
	 * WitherPlayer lookup table, keyed by the UUID from getUniqueId.
	 */
	Map<Object,WitherPlayer> hpmap;
	
	public Tp(Map<Object,WitherPlayer> hpmap){
		this.hpmap=hpmap;
	}

	@Override
	protected String playerPerformed(Player p, String[] args) {
		String rtrn="";
		boolean synterr=false;
		boolean connectd=true;
		if(p.hasPermission("witherrecast.tp")){
		try{
			WitherPlayer wp=hpmap.get(p.getUniqueId());
			// With 1 argument the sender goes to that player, with 3 to x y z keeping their own
			// yaw and pitch, and with 5 to x y z yaw pitch.
			switch(args.length){
			case 1:
				Player p1=Bukkit.getPlayer(args[0]);
				if(p1!=null){
					wp.teleportPlayer(p1);
				}else{
					connectd=false;
				}
				break;
			case 3:
				wp.teleportLocation(translateLocation(args[0], args[1], args[2],
						Float.toString(p.getLocation().getYaw()),
						Float.toString(p.getLocation().getPitch()), p));
				break;
			case 5:
				wp.teleportLocation(translateLocation(args[0], args[1], args[2],
						args[3], args[4], p));
				break;
			// Every other count, including 0, 2, 4 and 6, goes to the admin form, so "/tp Alex
			// Steve" moves Alex to Steve.
			default:
				rtrn=generalCommandLogic(args);
			}
		}catch(NumberFormatException e){
			synterr=true;
		}
		// Only a number parse failure sets synterr here; success leaves the reply empty.
		if(synterr&&connectd){
			rtrn=GetLanguageMessage.getLanguageMessage("tpusage");
		}else{
			if(!connectd){
				rtrn=GetLanguageMessage.getLanguageMessage("noconnected");
			}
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

	/**
	 * Each "~" takes the player's current value, so "~ 64 ~" for a player at (10, 70, -5) gives
	 * (10, 64, -5), and the world is always the player's own. Callers without a yaw or pitch pass
	 * the current values as strings, which parse back to the same values. Any other text that does
	 * not parse throws NumberFormatException.
	 */
	private Location translateLocation(String x, String y, String z, String yaw, String pitch, Player p) throws NumberFormatException{
		double fx;
		if(x.equals("~")){
			fx=p.getLocation().getX();
		}else{
			fx=Double.parseDouble(x);
		}
		double fy;
		if(y.equals("~")){
			fy=p.getLocation().getY();
		}else{
			fy=Double.parseDouble(y);
		}				
		double fz;
		if(z.equals("~")){
			fz=p.getLocation().getZ();
		}else{
			fz=Double.parseDouble(z);
		}		
		Float fyaw;
		if(yaw.equals("~")){
			fyaw=p.getLocation().getYaw();
		}else{
			fyaw=Float.parseFloat(yaw);
		}				
		Float fpitch;
		if(pitch.equals("~")){
			fpitch=p.getLocation().getPitch();
		}else{
			fpitch=Float.parseFloat(pitch);
		}
		return new Location(p.getWorld(),fx,fy,fz,fyaw,fpitch);
	}

	@Override
	protected String generalCommandLogic(String[] args) {
		String rtrn="";
		boolean synterr=false;
		boolean connectd=true;
		try{
			if(args.length>0){
				Player p1=Bukkit.getPlayer(args[0]);
				if(p1!=null){
					WitherPlayer wp=hpmap.get(p1.getUniqueId());
					// The count includes the target name, so 2 means go to a player, 4 means
					// coordinates keeping that player's own facing, and 6 means coordinates with
					// yaw and pitch. Any "~" is resolved against the moved player, not the sender.
					switch(args.length){
					case 2:
						Player p2=Bukkit.getPlayer(args[1]);
						if(p2!=null){
							wp.teleportPlayer(p2);
							rtrn=GetLanguageMessage.getLanguageMessagePlayer("plteleported", p1);
						}else{
							connectd=false;
						}
						break;
					case 4:
						Location l=translateLocation(args[1], args[2], args[3],
								Float.toString(p1.getLocation().getYaw()),
								Float.toString(p1.getLocation().getPitch()), p1);
						wp.teleportLocation(l);
						rtrn=GetLanguageMessage.getLanguageMessagePlayer("plteleported", p1);
						break;
					case 6:
						l=translateLocation(args[1], args[2], args[3], args[4], args[5], p1);
						wp.teleportLocation(l);
						rtrn=GetLanguageMessage.getLanguageMessagePlayer("plteleported", p1);
						break;
					default:
						synterr=true;
						break;
					}	
				}else{
					connectd=false;
				}
			}else{
				synterr=true;
			}
		}catch(NumberFormatException e){
			synterr=true;
		}
		// A missing player wins over a syntax error: synterr together with not connected gives
		// "noconnected".
		if(synterr||!connectd){
			rtrn=getSyntaxErrNoConnectedMessages(connectd, synterr);
		}
		return rtrn;
	}

	/**
	 * Only "tpusage" or "noconnected" is returned; with neither flag set the result is empty.
	 */
	private String getSyntaxErrNoConnectedMessages(boolean connectd, boolean synterr) {
		String rtrn="";
		if(synterr&&connectd){
			rtrn=GetLanguageMessage.getLanguageMessage("tpusage");
		}else{
			if(!connectd){
				rtrn=GetLanguageMessage.getLanguageMessage("noconnected");
			}
		}
		return rtrn;
	}



}
