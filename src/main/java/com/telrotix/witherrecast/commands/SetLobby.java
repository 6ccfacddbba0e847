package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.api.GetWitherRecastInstance;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConfigurationManager;
import com.telrotix.witherrecast.obj.PlayerCommand;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 *
 * Command: /setlobby
 * Description: The player's location becomes the lobby.
 */
public class SetLobby extends PlayerCommand {

	@Override
	protected String playerPerformed(String[] args, Player p) {
		String rtrn = "";
		if(p.hasPermission("witherrecast.setlobby")) {
			if(args.length == 0) {
				setLobby(p.getLocation());
				rtrn = GetLanguageMessage.getLanguageMessage("lobbyset");
			} else {
				rtrn = GetLanguageMessage.getLanguageMessage("setlobbyusage");
			}
		} else {
			rtrn = GetLanguageMessage.getLanguageMessage("noperm");
		}
		return rtrn;
	}

	/**
	 * Saves the location in lobby.yml, then loads the file again, so the general config map that
	 * /lobby, first joins and respawns read holds the new lobby without a restart.
	 */
	private void setLobby(Location l) {
		WitherRecast wr = GetWitherRecastInstance.getWitherRecastInstance();
		ConfigurationManager cm = wr.getConfigurationManager();
		cm.setValue("lobby", "lobby.world", l.getWorld().getName());
		cm.setValue("lobby", "lobby.x", l.getX());
		cm.setValue("lobby", "lobby.y", l.getY());
		cm.setValue("lobby", "lobby.z", l.getZ());
		cm.setValue("lobby", "lobby.yaw", l.getYaw());
		cm.setValue("lobby", "lobby.pitch", l.getPitch());
		cm.load(new File(wr.getDataFolder() + File.separator + "lobby.yml"), "lobby.yml");
	}
}
