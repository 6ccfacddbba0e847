/*
 * Copies the bundled language files into the lang folder, or merges them into existing copies. It
 * then loads the top-level keys of the file named by the "lang" config value into languageMap.
 * init runs both steps in that order, and loadLanguage reads the ConfigurationManager's general
 * map, so that manager must have loaded its files before init.
 */
package com.telrotix.witherrecast.obj;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.api.GetWitherRecastInstance;
import com.telrotix.witherrecast.methods.CriticalErrorStop;
import com.telrotix.witherrecast.utils.MergeConfigFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager {
	public Map<String,Object> languageMap;
	public List<String> languages = Arrays.asList("es_ES.yml","en_US.yml");
	
	
	public LanguageManager() {
		languageMap = new HashMap<String,Object>();
	}
	
	
	public void init() {
		WitherRecast wr = GetWitherRecastInstance.getWitherRecastInstance();
		createLanguageFiles(wr);
		loadLanguage(wr);
	}
	
	
	public void createLanguageFiles(WitherRecast wr) {
		File languageDir = new File(wr.getDataFolder() + File.separator + "lang");
		languageDir.mkdirs();
		// An exception is printed on the console and the next file is still created or merged.
		for (String file : languages) {
			try {
				File f = new File(wr.getDataFolder() + File.separator + "lang" + File.separator + file);
				if (!f.exists()) {
					// getResource returns null for a name that is not bundled, which makes
					// readAllBytes throw after the empty file is already created; the catch below
					// prints the exception.
					InputStream is = wr.getResource(file);
					f.createNewFile();
					FileOutputStream fos = new FileOutputStream(f);
					fos.write(is.readAllBytes());
					fos.close();
					is.close();
				}else {
					InputStream defaultFile = wr.getResource(file);
					MergeConfigFiles.merge(defaultFile,f);
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}
	
	public void loadLanguage(WitherRecast wr) {
		String lang = (String) wr.getConfigurationManager().getGeneralConfigMap().get("lang");
		// A missing "lang" value yields the path "null.yml"; a missing file leaves languageMap
		// empty without stopping the plugin.
		File f = new File(wr.getDataFolder() + File.separator + "lang" + File.separator + lang + ".yml");
		if(f.exists()) {
			FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
			Object[] keys = fc.getKeys(false).toArray();
			for (int i = 0; i < keys.length; i++) {
				languageMap.put(keys[i].toString(),fc.getString(keys[i].toString()));
			}
			// Only a file that exists but has no top-level keys stops the plugin here.
			if(languageMap.size()==0) {
				CriticalErrorStop.stop("errorlanguagefile");
			}
		}
	}


	public Map<String, Object> getLanguageMap() {
		return languageMap;
	}	
}
