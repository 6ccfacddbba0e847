/*
 * Holds one player's account data in memory behind synchronized methods and writes it to the
 * Player table through save. save updates the row with the same uuid, or inserts one when none
 * exists. setNick, setDisplaynick and setMoney save at once; the other setters change memory only
 * until the next save. The teleport methods record the previous location, move the player, mark
 * the portal flag and play a sound, optionally followed by a language message.
 */
package com.telrotix.witherrecast.obj;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.utils.SQLUtils;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class WitherPlayer {
	private Player pl;
	private UUID uuid;
	private String nick;
	private String displaynick;
	private double money;
	/**
	 * Location before the most recent teleport; set by the teleports and by setLastloc, and never
	 * written by save.
	 */
	private Location lastloc;
	private String passwd;
	private String slt;
	private boolean registered;
	private boolean logged;
	private String chatColor;
	/**
	 * Set true by every teleport in this class; within this class, only the constructor and
	 * setTeleportedPortal set it false.
	 */
	private boolean teleportedPortal;
	String rank;

	
	/*
	 *  ##########
	 *  Class for players, saved to the Player table through save().
	 *  ########## 
	 */

	public WitherPlayer(UUID uuid, String nick,String displaynick, double money, String passwd, String slt, Location lastloc,Player pl,String chatColor,String rank) {
		this.uuid=uuid;	
		this.nick=nick;
		this.displaynick=displaynick;
		this.money=money;
		this.lastloc=lastloc;
		this.pl=pl;
		this.passwd=passwd;
		this.slt=slt;
		this.logged=false;
		this.chatColor=chatColor;
		this.rank=rank;
		this.teleportedPortal=false;
		// registered is derived from passwd only here; setPasswd does not change it, so it must be
		// updated separately with setRegistered.
		if(passwd!=null) {
			this.registered=true;
		}else {
			this.registered=false;
		}

	}
	
	/**
	 * Leaves uuid null, so calling save on an object built this way throws a NullPointerException
	 * at uuid.toString().
	 */
	public WitherPlayer(){}
	
	
	public synchronized boolean isTeleportedPortal() {
		return teleportedPortal;
	}

	public synchronized void setTeleportedPortal(boolean teleportedPortal) {
		this.teleportedPortal = teleportedPortal;
	}

	public synchronized String getDisplaynick() {
		return displaynick;
	}

	public synchronized void setDisplaynick(String displaynick) {
		this.displaynick = displaynick;
		save();
	}

	public synchronized double getMoney() {
		return money;
	}
	
	public synchronized void setMoney(double money) {
		this.money = money;
		save();
	}
	
	public synchronized Location getLastloc() {
		return lastloc;
	}
	
	public synchronized void setLastloc(Location lastloc) {
		this.lastloc = lastloc;
	}
	
	public UUID getUuid() { 
		return uuid;
	}

	public synchronized String getNick() { 
		return nick;
	}

	public synchronized Player getPl() { 
		return pl;
	}
	
	public synchronized void setPl(Player pl) { 
		this.pl = pl;
	}
	
	public synchronized String getPasswd() {
		return passwd;
	}

	public synchronized void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	
	public synchronized boolean isRegistered() {
		return registered;
	}

	public synchronized void setRegistered(boolean registered) {
		this.registered = registered;
	}

	public boolean isLogged() {
		return logged;
	}

	/**
	 * logged starts false and can only be set to true; no method resets it.
	 */
	public synchronized void setLogged() {
		this.logged = true;
	}

	public synchronized String getSlt() {
		return slt;
	}

	public synchronized void setSlt(String slt) {
		this.slt = slt;
	}

	public synchronized String getChatColor() {
		return chatColor;
	}

	public synchronized void setChatColor(String chatColor) {
		this.chatColor = chatColor;
	}

	public synchronized String getRank() {
		return rank;
	}

	public synchronized void setRank(String rank) {
		this.rank = rank;
	}
	
	private synchronized void teleportPlayerPl(Player target) {
        // The current location must be read before the teleport, otherwise lastloc would hold the
        // destination.
        setLastloc(pl.getLocation());
        pl.teleport(target.getLocation());
        setTeleportedPortal(true);
        pl.playSound(pl.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
	}
	
	/**
	 * Builds the "otherpteleported" message, resolved against target, even when sendMessage is
	 * false; the one-argument overload always sends it.
	 */
	public synchronized void teleportPlayer(Player target,boolean sendMessage) {
		String mes ="";
		teleportPlayerPl(target);
        mes = GetLanguageMessage.getLanguageMessagePlayer("otherpteleported", target);
        if(sendMessage) {
        	SendMessage.send(pl,TextColorFormat.format(mes));
        }
	}
	public synchronized void teleportPlayer(Player target) {
		String mes ="";
		teleportPlayerPl(target);
        mes = GetLanguageMessage.getLanguageMessagePlayer("otherpteleported", target);
		SendMessage.send(pl,TextColorFormat.format(mes));
	}
	
	private synchronized void teleportLocationPl(Location l) {
		 setLastloc(pl.getLocation());
	     pl.teleport(l);
	     setTeleportedPortal(true);
	     pl.playSound(pl.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1f, 1f);
	}
	/**
	 * Same as teleportPlayer but to a fixed location, with the "pteleported" message, which takes
	 * no player.
	 */
	public synchronized void teleportLocation(Location l,boolean sendMessage) {
		teleportLocationPl(l);
		String mes = GetLanguageMessage.getLanguageMessage("pteleported");
		if(sendMessage) {
			SendMessage.send(pl,TextColorFormat.format(mes));
	    }
	}
	public synchronized void teleportLocation(Location l) {
		String mes ="";
		teleportLocationPl(l);
		mes = GetLanguageMessage.getLanguageMessage("pteleported");
		SendMessage.send(pl,TextColorFormat.format(mes));
	}
	
	
	public synchronized void setNick(String nickname) {
		this.nick=nickname;
		save();
	}
	
	/**
	 * Example: the first save for a new uuid finds no row and inserts all eight columns, and later
	 * saves update that row. lastloc, registered, logged and teleportedPortal are not stored.
	 */
	public synchronized void save() {
		HashMap<String, Object> updateValues = new HashMap<String, Object>();
		HashMap<String, Object> queryValues = new HashMap<String, Object>();
		queryValues.put("uuid",uuid.toString());
		List<HashMap<String, Object>> playerRes = SQLUtils.query("Player", queryValues);
		updateValues.put("uuid",uuid.toString());
		updateValues.put("nick",nick);
		updateValues.put("displaynick",displaynick);
		updateValues.put("money",money);
		updateValues.put("passwd",passwd);
		updateValues.put("slt",slt);
		updateValues.put("chatcolor",chatColor);
		updateValues.put("rank",rank);
		if(!playerRes.isEmpty()) {
			SQLUtils.update("Player", queryValues, updateValues);
		}else {
			SQLUtils.insert("Player", updateValues);
		}
	}

}
