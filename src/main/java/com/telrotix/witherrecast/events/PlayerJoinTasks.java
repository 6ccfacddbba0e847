/*
 * Prepares each joining player. A stored record gets its last location and names refreshed. A
 * first-time player gets a new saved record, a welcome broadcast, a lobby teleport and a
 * first-login kit, the last two depending on config. Every joiner then has the players in vanishl
 * hidden from view and is cached in hpmap by UUID, and PlayerLeaveTasks removes that entry on
 * quit.
 */
package com.telrotix.witherrecast.events;

import com.telrotix.witherrecast.api.inventory.GiveFirstLoginKit;
import com.telrotix.witherrecast.api.locations.GetLobby;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.methods.storage.GetWitherPlayer;
import com.telrotix.witherrecast.obj.WitherPlayer;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class PlayerJoinTasks implements Listener {
	Plugin pl;
	List<Player> vanishl;
	Map<Object, WitherPlayer> hpmap;

	public PlayerJoinTasks() {
	}

	/**
	 * playerJoinCheck reads vanishl and hpmap, so they must be supplied here before it runs.
	 */
	public PlayerJoinTasks(Plugin pl, List<Player> vanishl, Map<Object, WitherPlayer> hpmap) {
		this.pl = pl;
		this.vanishl = vanishl;
		this.hpmap = hpmap;
	}

	/**
	 * LOWEST priority runs this ahead of higher-priority join handlers, so the record is in place
	 * before they run.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void playerJoinCheck(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		WitherPlayer wp = GetWitherPlayer.getPlayer(p);
		if (wp != null) {
			wp.setLastloc(p.getLocation());
			if (!wp.getNick().equals(e.getPlayer().getName())) {
				wp.setNick(e.getPlayer().getName());
				// A display nick that starts with "~" is kept when the account name changes; any
				// other display nick follows the new name.
				if (!wp.getDisplaynick().startsWith("~")) {
					wp.setDisplaynick(e.getPlayer().getName());
				}
			}
		} else {
			wp = new WitherPlayer(p.getUniqueId(), p.getName(), p.getDisplayName(), 0, null, null, p.getLocation(), p,
					null, null);
			wp.save();
			loginMessage(p);
			ConfigurationSection lobby = (ConfigurationSection)  GetConfigEntry.getConfigEntry("lobby");
			// The lobby teleport happens only when the lobby section names a world.
			if(lobby.getString("world") != null) {
				p.teleport(GetLobby.getLobby());
			}
			if((boolean) GetConfigEntry.getConfigEntry("floginkit")) {
				GiveFirstLoginKit.give(p);
			}
		}

		for (Player pla : vanishl) {
			p.hidePlayer(pl, pla);
		}
		hpmap.put(p.getUniqueId(), wp);
	}

	// Private Methods
	private void loginMessage(Player p) {
		String mes = GetLanguageMessage.getLanguageMessagePlayer("welcome", p);
		Bukkit.broadcastMessage(TextColorFormat.format(mes));
	}

}
