package com.telrotix.witherrecast.api.locations;

import com.telrotix.witherrecast.utils.SQLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Warps {

	private Warps() {}

	/**
	 * <p>Returns a list containing all the warps currently in the server</p>
	 * 
	 * @return List - List containing all the warps
	 */
	public static List<String> getWarpList() {

		ArrayList<String> rtrn = new ArrayList<>();

		// No filter values are passed, since the list is meant to hold every warp on the server.
		List<HashMap<String, Object>> queryRes = SQLUtils.query("Warps", null);

		for(HashMap<String, Object> entry : queryRes) {
			rtrn.add((String)entry.get("nam"));
		}

		return rtrn;
	}

	/**
	 * <p>Returns the location of the specified warp</p>
	 * 
	 * @param warpNam The name of the warp
	 * @return Location - The location of the warp, or null if it doesn't exist
	 */
	public static Location getWarpLocation(String warpNam) {

		// Stays null when no row matches; if several rows match, the last one wins.
		Location l = null;
		HashMap<String, Object> queryValues = new HashMap<>();
		queryValues.put("nam", warpNam);

		List<HashMap<String, Object>> queryRes = SQLUtils.query("Warps", queryValues);

		for(HashMap<String, Object> entry : queryRes) {
			String name = (String)entry.get("world");
			// The x, y and z columns must come back as Double, or these casts throw.
			double x = (double)entry.get("x");
			double y = (double)entry.get("y");
			double z = (double)entry.get("z");
			
			Float yaw = SQLUtils.parseFloatValue(entry.get("yaw"));
			Float pitch = SQLUtils.parseFloatValue(entry.get("pitch"));
			
			// An unloaded world gives a location with a null world.
			l = new Location(Bukkit.getWorld(name), x, y, z, yaw, pitch);
		}

		return l;
	}

	/**
	 * <p>Add a new warp to the database</p>
	 * <p>Returns false if the warp already exist</p>
	 * 
	 * @param warpNam The name of the warp to save
	 * @param l The location of the warp to save
	 */
	public static boolean addWarp(String warpNam, Location l) {

		boolean done = false;

		// Warps are not tied to a player, so a name is unique server-wide and matched exactly.
		if(!(getWarpList().contains(warpNam))){
			HashMap<String, Object> insertValues = new HashMap<>();
			insertValues.put("nam", warpNam);
			insertValues.put("world", l.getWorld().getName());
			insertValues.put("x", l.getX());
			insertValues.put("y", l.getY());
			insertValues.put("z", l.getZ());
			insertValues.put("yaw", l.getYaw());
			insertValues.put("pitch", l.getPitch());
			SQLUtils.insert("Warps", insertValues);
			done = true;
		}

		return done;
	}

	/**
	 * <p>Remove a warp from the database</p>
	 * <p>Returns false if the warp doesn't exist</p>
	 * 
	 * @param warpNam The name of the warp to delete
	 */
	public static boolean delWarp(String warpNam) {

		boolean done = false;

		HashMap<String, Object> deleteValues = new HashMap<>();
		deleteValues.put("nam", warpNam);
		// The filter is the name only, because warps have no owner column.
		if(getWarpList().contains(warpNam)) {
			SQLUtils.delete("Warps", deleteValues);
			done = true;
		}

		return done;
	}

}
