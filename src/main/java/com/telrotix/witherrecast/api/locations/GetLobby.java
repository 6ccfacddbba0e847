package com.telrotix.witherrecast.api.locations;

import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;

public class GetLobby {

	private GetLobby() {}

	/**
	 * <p>Returns the location of the lobby kept in lobby.yml</p>
	 * <p>Without a lobby set, the spawn of the server's first world is returned</p>
	 * 
	 * @return Location - The location of the lobby
	 */
	public static Location getLobby() {
		ConfigurationSection lobby = (ConfigurationSection) GetConfigEntry.getConfigEntry("lobby");
		Location l;
		if(lobby.getString("world") != null) {
			// getDouble reads a whole number too, e.g. "x: 10" as 10.0.
			l = new Location(Bukkit.getWorld(lobby.getString("world")), lobby.getDouble("x"), lobby.getDouble("y"),
					lobby.getDouble("z"), (float) lobby.getDouble("yaw"), (float) lobby.getDouble("pitch"));
		}else {
			l = Bukkit.getWorlds().get(0).getSpawnLocation();
		}
		return l;
	}

}
