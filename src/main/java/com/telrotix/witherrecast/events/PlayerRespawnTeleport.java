/*
 * On respawn, hands the player to a ScheduledTP task that the Bukkit scheduler runs on the main
 * server thread 5 ticks later, after the respawn event has finished.
 */
package com.telrotix.witherrecast.events;

import com.telrotix.witherrecast.methods.threads.scheduledtasks.ScheduledTP;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

public class PlayerRespawnTeleport implements Listener {
	Plugin pl;

	public PlayerRespawnTeleport() {
	}

	public PlayerRespawnTeleport(Plugin pl) {
		this.pl = pl;
	}

	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		BukkitScheduler bs = Bukkit.getServer().getScheduler();
		bs.scheduleSyncDelayedTask(pl, new ScheduledTP(e.getPlayer()), 5L);
	}
}
