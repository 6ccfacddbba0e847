package com.telrotix.witherrecast.events;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;

public class ItemPickup implements Listener {
	List<Player> vanishl;

	/**
	 * vanishl must be the list the Vanish command edits.
	 */
	public ItemPickup(List<Player> vanishl) {
		this.vanishl = vanishl;
	}

	@EventHandler
	public void onItemPickup(EntityPickupItemEvent e) {
		// A vanished player picks up nothing, so no item vanishes from the ground in front of others.
		if(vanishl.contains(e.getEntity())) {
			e.setCancelled(true);
		}
	}
}
