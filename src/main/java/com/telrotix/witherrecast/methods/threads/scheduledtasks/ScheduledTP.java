/*
 * Runnable that teleports the stored player to the lobby location when run, but only if the
 * "lobby.world" config entry is non-null.
 */
package com.telrotix.witherrecast.methods.threads.scheduledtasks;

import com.telrotix.witherrecast.api.locations.GetLobby;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import org.bukkit.entity.Player;

public class ScheduledTP implements Runnable {
	Player p;
	public ScheduledTP(Player p) {
		this.p=p;
	}
	@Override
	public void run() {
		if(GetConfigEntry.getConfigEntry("lobby.world")!=null) {
			p.teleport(GetLobby.getLobby());
		}
	}
}
