/*
 * Turns a message key into text, preferring the plugin's loaded language map and falling back to
 * the bundled English file. The two helpers first resolve the key this way, then substitute
 * placeholders into the result.
 */
package com.telrotix.witherrecast.methods.language;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.api.GetWitherRecastInstance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.bukkit.entity.Player;

public class GetLanguageMessage {
	
	private GetLanguageMessage(){
	}
	
	public static String getLanguageMessage( String message ){
		String rtrn = "";
		WitherRecast plugin = GetWitherRecastInstance.getWitherRecastInstance();
		// The map value is used only when the manager, its map and the entry for this key are all
		// non-null; a missing or null-valued key drops to the bundled file.
		if( plugin.getLanguageManager() != null && plugin.getLanguageManager().getLanguageMap()!= null && plugin.getLanguageManager().getLanguageMap().get(message) != null ){
			rtrn = (String) plugin.getLanguageManager().getLanguageMap().get(message);
		}else{
			rtrn = GetLanguageMessageFromInternalLanguageFile.getLanguageMessage(message);
		}
		return rtrn;
	}
	
	public static String getLanguageMessagePlayer(String message, Player pl) {
		String mes = getLanguageMessage(message);
		return mes.replace("%player%", pl.getName());
	}

	public static String getLanguageMessageAdvanced(String message, List<String> replaceArgsMes ) {
		String mes = getLanguageMessage(message);
		// The date pattern is itself a message key, resolved through the same lookup.
		SimpleDateFormat sdf = new SimpleDateFormat( getLanguageMessage("dateform") );
		// Placeholders are zero-based: with the list ["Steve","5"], %arg0% becomes Steve and
		// %arg1% becomes 5.
		for(int i = 0; i < replaceArgsMes.size(); i++){
			mes = mes.replace( "%arg"+i+"%", replaceArgsMes.get(i) );
		}

		mes = mes.replace( "%currentdate%" , sdf.format( new Date() ) );
		return mes;
	}
	


}
