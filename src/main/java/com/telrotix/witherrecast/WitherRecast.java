/*
 * Starts and stops the plugin under the Bukkit lifecycle. On enable it creates fresh in-memory
 * collections (a player-data map, a player list and a player-to-player map) and then sets up the
 * configuration and language managers. It then passes the plugin and the same collection objects
 * to the command and event loaders, so both loaders share one set of state. On disable it only
 * logs a message.
 */
package com.telrotix.witherrecast;

import com.telrotix.witherrecast.methods.LoadCommands;
import com.telrotix.witherrecast.methods.LoadEvents;
import com.telrotix.witherrecast.methods.PrintLogMessages;
import com.telrotix.witherrecast.obj.ConfigurationManager;
import com.telrotix.witherrecast.obj.LanguageManager;
import com.telrotix.witherrecast.obj.WitherPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class WitherRecast extends JavaPlugin {

	File f;
	JavaPlugin p;

	HashMap<Object, WitherPlayer> hpmap;

	ArrayList<Player> vanishedp;
	
	HashMap<Player, Player> tpa;
		
	ConfigurationManager configurationManager;
	
	LanguageManager languageManager;

	protected WitherRecast(JavaPluginLoader loader, PluginDescriptionFile description, File dataFolder, File file) {
		super(loader, description, dataFolder, file);
	}
	
	public WitherRecast() {}
	
	@Override
	public void onEnable() {
		this.f = new File(this.getDataFolder() + File.separator + "config.yml");
		p = this;
		// Collections are rebuilt on every enable, so any earlier contents are discarded.
		hpmap = new HashMap<>();
		tpa = new HashMap<>();
		vanishedp = new ArrayList<>();
		
		// Both managers are initialised before the loaders receive the plugin, so they already
		// exist when commands and events are registered.
		this.configurationManager = new ConfigurationManager();
		this.configurationManager.init();
		
		this.languageManager = new LanguageManager();
		this.languageManager.init();
		
		LoadCommands.loadCommands(p, tpa, hpmap, vanishedp);
		LoadEvents.loadEvents(p, vanishedp, tpa, hpmap);
		PrintLogMessages.printEnableMessage();
	}
	
	@Override
	public void onDisable() {
		PrintLogMessages.printDisableMessage();
	}
	
	/**
	 * Returns the live map rather than a copy, so any changes made by callers are seen by commands
	 * and events; it is null before onEnable runs.
	 */
	public Map<Object, WitherPlayer> getPlayerData() {
		return this.hpmap;
	}
	
	public ConfigurationManager getConfigurationManager() {
		return this.configurationManager;
	}
	
	public LanguageManager getLanguageManager() {
		return this.languageManager;
	}
	
}
