/*
 * Returns the WitherPlayer for a UUID, taking it from the plugin's in-memory player map when
 * present and otherwise building one from the first Player-table row with that UUID. The online
 * overload passes the player's location and entity; the offline one passes null for both.
 */
package com.telrotix.witherrecast.methods.storage;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.obj.WitherPlayer;
import com.telrotix.witherrecast.utils.SQLUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class GetWitherPlayer {
	
	private GetWitherPlayer(){}

	public static WitherPlayer getPlayer(Player pl) {
		Location loc = pl.getLocation();
		UUID uuid = pl.getUniqueId();
		return get(uuid,loc,pl);
	}
	
	public static WitherPlayer getPlayer(OfflinePlayer pl) {
		UUID uuid = pl.getUniqueId();
		return get(uuid, null, null);
	}

	private static WitherPlayer get(UUID uuid, Location loc, Player pl) {
		WitherPlayer wp = null;
		// The map has Object keys but is probed with the UUID object, so only entries keyed by
		// UUID are found.
		Map<Object,WitherPlayer> plist = ((WitherRecast) Bukkit.getPluginManager().getPlugin( "WitherRecast" )).getPlayerData();
		
		if( plist.containsKey( uuid ) ){
			wp = plist.get(uuid);
		}else{
			String nick = null;
			String displaynick = null;
			double money = 0;
			String passwd = null;
			String slt = null;
			String chatColor = null;
			String rank = null;
			
			HashMap<String, Object> plQueryValues = new HashMap<>();
			// The string form is used because the uuid column is varchar(36).
			plQueryValues.put("uuid", uuid.toString());
			List<HashMap<String, Object>> queryResult = SQLUtils.query("Player",plQueryValues);	

			// With no row the method returns null; a built object is not put into the map here.
			if( !queryResult.isEmpty() ){
				nick = (String) queryResult.get(0).get("nick");
				displaynick = (String) queryResult.get(0).get("displaynick");
				// The cast needs the driver to return money as a Double; any other boxed type
				// fails with ClassCastException.
				money = ((double) queryResult.get(0).get("money") ) ;
				passwd = (String) queryResult.get(0).get("passwd") ;
				slt = (String) queryResult.get(0).get("slt") ;
				chatColor = (String) queryResult.get(0).get("chatcolor") ;
				rank = (String) queryResult.get(0).get("rank") ;
				wp = new WitherPlayer(uuid, nick, displaynick, money, passwd, slt, loc, pl, chatColor, rank  );
			}
		}

		return wp;	
	}

}
