/*
 * Replaces the server's join broadcast: each online player receives the joinmessage text built for
 * the joining player, formatted with TextColorFormat, and the event's own join message is set
 * empty.
 */
package com.telrotix.witherrecast.events;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinMessage implements Listener{

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		for(Player p: Bukkit.getOnlinePlayers()) {
			SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessagePlayer("joinmessage", e.getPlayer())));
			e.setJoinMessage("");
		}
	}
}
