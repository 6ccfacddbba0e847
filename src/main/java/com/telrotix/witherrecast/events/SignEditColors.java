/*
 * When a player with witherrecast.coloredsign edits a sign, each of the sign's four lines is
 * passed through TextColorFormat before the text is applied.
 */
package com.telrotix.witherrecast.events;

import com.telrotix.witherrecast.api.messages.TextColorFormat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignEditColors implements Listener{
	
	
	@EventHandler
	public void sign(SignChangeEvent e) {
		if(e.getPlayer().hasPermission("witherrecast.coloredsign")) {
			for(int i=0; i<4; i++) {
				e.setLine(i,TextColorFormat.format(e.getLine(i)));
			}
		}
	}	
	
}
