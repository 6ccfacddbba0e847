/*
 * On a player's death, stores the death location as the last location on the player's record when
 * a record exists, and sends the dying player the deathinfo message. Each online player then gets
 * the deathmessage text built for the dead player, formatted with TextColorFormat, and the event's
 * own death message is set empty.
 */
package com.telrotix.witherrecast.events;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathMessages implements Listener{
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player pa = e.getEntity();
		if(GetWitherPlayer.get(pa.getUniqueId()) != null) {
			GetWitherPlayer.get(pa.getUniqueId()).setLastloc(pa.getLocation());
		}
		
		pa.sendMessage(TextColorFormat.format(GetLanguageMessage.getLanguageMessage("deathinfo")));
		
		for(Player p: Bukkit.getOnlinePlayers()) {
			SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessagePlayer("deathmessage", pa)));
			e.setDeathMessage("");
		}
	}
}
