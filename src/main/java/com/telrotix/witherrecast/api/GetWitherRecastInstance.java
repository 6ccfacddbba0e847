/*
 * Looks up the plugin registered as WitherRecast through the Bukkit plugin manager and casts it to
 * give callers the running instance.
 */
package com.telrotix.witherrecast.api;

import com.telrotix.witherrecast.WitherRecast;

import org.bukkit.Bukkit;

public class GetWitherRecastInstance {

	private GetWitherRecastInstance() {}

	/**
	 * <p>Returns an instance of WitherRecast</p>
	 * 
	 * @return WitherRecast
	 */
	public static WitherRecast getWitherRecastInstance() {
		return (WitherRecast) Bukkit.getServer().getPluginManager().getPlugin("WitherRecast");
	}
	
}
