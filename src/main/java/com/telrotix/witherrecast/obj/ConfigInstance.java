package com.telrotix.witherrecast.obj;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;

//Class used for handling config values from an specific file
public class ConfigInstance {
	FileConfiguration yamlConfiguration;
	File configFile;
	public ConfigInstance(FileConfiguration yamlConfiguration, File configFile) {
		this.yamlConfiguration=yamlConfiguration;
		this.configFile=configFile;
	}
	
	//Set a value to the file
	public void setValue(String entry,Object value) {
		// Every call rewrites the whole file on disk at once, so each set costs a full save.
		yamlConfiguration.set(entry, value);
		save();
	}
	
	//Get value from an entry in the file
	public Object getValue(String entry) {
		return yamlConfiguration.get(entry);
	}
	
	//Used for save the changes made to the file
	public void save() {
		try {
			yamlConfiguration.save(configFile);
		} catch (IOException e) {
			// A failed save is only reported on the console. The value stays set in memory and no
			// exception reaches the caller.
			System.out.println(GetLanguageMessage.getLanguageMessage(TextColorFormat.format("errorconfig")));
		}
	}


}
