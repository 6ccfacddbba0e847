/*
 * Replaces the server's quit broadcast: each player in the online list receives the leavemessage
 * text built for the leaving player, formatted with TextColorFormat, and the event's own quit
 * message is set empty.
 */
package com.telrotix.witherrecast.events;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveMessage implements Listener{

	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		for(Player p: Bukkit.getOnlinePlayers()) {
			SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessagePlayer("leavemessage", e.getPlayer())));
			e.setQuitMessage("");
		}
	}

}
