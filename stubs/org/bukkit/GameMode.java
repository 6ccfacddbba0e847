// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
