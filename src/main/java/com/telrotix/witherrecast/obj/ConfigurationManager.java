/*
 * Keeps every plugin YAML file in two forms: a flat map of all keys from all files, and one
 * ConfigInstance per file name whose writes go back to disk. init must run first; for each file it
 * copies the bundled default when the file is missing or merges the default into it, loads it, and
 * then creates the database. getValue, setValue and saveFile add ".yml" to a bare name, so
 * "worlds" and "worlds.yml" reach the same instance.
 */
package com.telrotix.witherrecast.obj;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.api.GetWitherRecastInstance;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.methods.storage.CreateDatabase;
import com.telrotix.witherrecast.utils.MergeConfigFiles;

import java.io.File;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigurationManager {
	/**
	 * Filled by load with keys from every file in configFiles order, so a key present in two files
	 * keeps the value from the later one.
	 */
	Map<String,Object> generalConfigMap;
	Map<String,ConfigInstance> configurationInstances;
	List<String> configFiles = Arrays.asList("chat-config.yml","config.yml", "lobby.yml", "permissions-config.yml", "portals.yml","security-config.yml","worlds-config.yml","worlds.yml","economy-config.yml");
	public ConfigurationManager() {
		generalConfigMap = new HashMap<String,Object>();
		configurationInstances = new HashMap<String,ConfigInstance>();
	}
	
	public void init() {
		WitherRecast wr = GetWitherRecastInstance.getWitherRecastInstance();
		checkAndCreateConfig(wr);
	}

	private void checkAndCreateConfig(WitherRecast wr) {
		for (String file : configFiles) {
			File f = new File(wr.getDataFolder() + File.separator + file);
			if (!f.exists()) {
				wr.saveResource(file, true);
			}else {
				InputStream defaultFile = wr.getResource(file);
				MergeConfigFiles.merge(defaultFile,f);
			}
			load(f,file);
		}
		// Runs once, after the loop, when every file is already loaded; an SQLException is
		// reported on the console and startup continues.
		try {
			CreateDatabase.createDatabase();
		} catch (SQLException e) {
			System.out.println(TextColorFormat.formatConsole(GetLanguageMessage.getLanguageMessage("errsql")));
		}
	}
	
	public void load(File f,String fileName) {
		FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
		// getKeys(true) returns section paths as well as leaf paths, so a nested entry is stored
		// both under its dotted path, e.g. "a.b", and inside the section value stored under "a".
		Object[] keys = fc.getKeys(true).toArray();
		for (int i = 0; i < keys.length; i++) {
			generalConfigMap.put(keys[i].toString(),fc.get(keys[i].toString()));
		}
		ConfigInstance configInst = new ConfigInstance(fc,f);
		configurationInstances.put(fileName,configInst);
	}

	public Map<String, Object> getGeneralConfigMap() {
		return generalConfigMap;
	}

	public Map<String, ConfigInstance> getConfigurationInstances() {
		return configurationInstances;
	}

	public List<String> getConfigFiles() {
		return configFiles;
	}	
	
	public Object getValue(String file,String entry) {
		if(!file.contains(".yml")){
			file = file+".yml";
		}
		// A name that is not in configFiles has no instance, so get returns null and the call
		// throws a NullPointerException.
		return getConfigurationInstances().get(file).getValue(entry);
	}
	
	public void setValue(String file,String entry,Object value) {
		if(!file.contains(".yml")){
			file = file+".yml";
		}
		getConfigurationInstances().get(file).setValue(entry,value);
	}
	
	public void saveFile(String file) {
		if(!file.contains(".yml")){
			file = file+".yml";
		}
		getConfigurationInstances().get(file).save();
	}	
	
}
