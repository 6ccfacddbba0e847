/*
 * Reads the en_US.yml resource packaged with the plugin and returns the string stored under the
 * given key, parsing the whole file again on every call.
 */
package com.telrotix.witherrecast.methods.language;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.api.GetWitherRecastInstance;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.YamlConfiguration;

public class GetLanguageMessageFromInternalLanguageFile {
	
	private GetLanguageMessageFromInternalLanguageFile(){
	}
	
	public static String getLanguageMessage( String message ) {
		WitherRecast plugin = GetWitherRecastInstance.getWitherRecastInstance();
		InputStream internalLanguageFile = plugin.getResource("en_US.yml");
		YamlConfiguration internalFileYaml = YamlConfiguration.loadConfiguration( new InputStreamReader( internalLanguageFile ) );
		// A key absent from the file gives null, which callers then receive unchanged.
		return internalFileYaml.getString(message);
	}
}
