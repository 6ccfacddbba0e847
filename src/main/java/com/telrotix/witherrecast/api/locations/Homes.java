package com.telrotix.witherrecast.api.locations;

import com.telrotix.witherrecast.utils.SQLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Homes {

	private Homes() {}

	/**
	 * <p>Returns a list containing the names of the homes of the player</p>
	 * 
	 * @param p Context player 
	 * @return List - List containing the names of the player's homes
	 */
	public static List<String> getHomeList(Player p) {
		ArrayList<String> rtrn = new ArrayList<>();
		
		HashMap<String, Object> queryValues = new HashMap<>();
		queryValues.put("uuid", p.getUniqueId().toString());
		
		// One row per home of this player in the Casas table; the name comes from the "nam"
		// column.
		List<HashMap<String, Object>> queryRes = SQLUtils.query(HOUSES, queryValues);
		
		for(HashMap<String, Object> entry : queryRes) {
			rtrn.add((String)entry.get("nam"));
		}
		
		return rtrn;
	}
	
	/**
	 * <p>Returns the location of the home name passed as an argument</p>
	 * @param p Context player
	 * @param homenam The name of the home to get
	 * @return Location - The location of the home, or null if it doesn't exist
	 */
	public static Location getHomeLocation(Player p, String homenam) {
		// Stays null when no row matches; if several rows match, the last one wins.
		Location l = null;
		HashMap<String, Object> queryValues = new HashMap<>();
		queryValues.put("uuid", p.getUniqueId().toString());
		queryValues.put("nam", homenam);
		
		List<HashMap<String, Object>> queryRes = SQLUtils.query(HOUSES, queryValues);
		
		for(HashMap<String, Object> entry : queryRes) {
			String name = (String)entry.get("world");
			// The x, y and z columns must come back as Double, or these casts throw.
			double x = (double)entry.get("x");
			double y = (double)entry.get("y");
			double z = (double)entry.get("z");
			
			Float yaw = SQLUtils.parseFloatValue(entry.get("yaw"));
			Float pitch = SQLUtils.parseFloatValue(entry.get("pitch"));
			
			// Bukkit.getWorld returns null for an unloaded world, so the location then has no
			// world.
			l = new Location(Bukkit.getWorld(name), x, y, z, yaw, pitch);
		}
		
		return l;
	}
	
	/**
	 * <p>Adds a new home to the database</p>
	 * <p>Returns false if the home name already exist</p>
	 * 
	 * @param p Context player
	 * @param homenam The name of the home to save
	 * @param l The location of the home to save
	 */
	public static boolean addHome(Player p, String homenam, Location l) {
		boolean done = false;
		// Names are matched exactly, so "Base" and "base" count as different homes.
		if(!(getHomeList(p).contains(homenam))){
			HashMap<String, Object> insertValues = new HashMap<>();
			insertValues.put("uuid", p.getUniqueId().toString());
			insertValues.put("nam", homenam);
			// The world is stored by name and resolved by name again in getHomeLocation.
			insertValues.put("world", l.getWorld().getName());
			insertValues.put("x", l.getX());
			insertValues.put("y", l.getY());
			insertValues.put("z", l.getZ());
			insertValues.put("yaw", l.getYaw());
			insertValues.put("pitch", l.getPitch());
			SQLUtils.insert(HOUSES, insertValues);
			done = true;
		}
		return done;
	}
	
	/**
	 * <p>Delete a home from the database</p>
	 * <p>Returns false if the home doesn't exist</p>
	 * 
	 * @param p Context player
	 * @param homenam Name of the home to delete
	 */
	public static boolean delHome(Player p, String homenam) {
		boolean done = false;
		
		HashMap<String, Object> deleteValues = new HashMap<>();
		deleteValues.put("uuid", p.getUniqueId().toString());
		deleteValues.put("nam", homenam);
		// Deletes only when the name is in this player's list. The filter uses uuid and name, so
		// other players' homes with the same name stay.
		if(getHomeList(p).contains(homenam)) {
			SQLUtils.delete(HOUSES, deleteValues);
			done = true;
		}
		
		return done;
	}
	
	/**
	 * Table name used by every query in this class.
	 */
	static final String HOUSES = "Casas";
	
}
