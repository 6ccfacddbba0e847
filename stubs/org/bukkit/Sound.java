// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit;

public enum Sound { ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP }
