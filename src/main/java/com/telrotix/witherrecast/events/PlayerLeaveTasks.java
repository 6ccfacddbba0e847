/*
 * Clears a quitting player from the shared state: the tpatable entry keyed by that player, the
 * vanished list, and the per-UUID WitherPlayer entry in hpmap that PlayerJoinTasks adds on join.
 */
package com.telrotix.witherrecast.events;

import com.telrotix.witherrecast.obj.WitherPlayer;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeaveTasks implements Listener {
	Map<Player, Player> tpatable;
	List<Player> vanishedl;
	Map<Object, WitherPlayer> hpmap;

	public PlayerLeaveTasks() {
	}

	public PlayerLeaveTasks(Map<Player, Player> tpatable, List<Player> vanishedl, Map<Object, WitherPlayer> hpmap) {
		this.tpatable = tpatable;
		this.vanishedl = vanishedl;
		this.hpmap = hpmap;
	}

	/**
	 * LOW priority runs this ahead of default-priority quit handlers such as PlayerLeaveMessage.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void playerLeaveTasks(PlayerQuitEvent e) {
		if (tpatable.containsKey(e.getPlayer())) {
			tpatable.remove(e.getPlayer());
		}
		if (vanishedl.contains(e.getPlayer())) {
			vanishedl.remove(e.getPlayer());
		}
		if (hpmap.containsKey(e.getPlayer().getUniqueId())) {
			hpmap.remove(e.getPlayer().getUniqueId());
		}
	}
}
