// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task once, after delay ticks (20 a second); returns its id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
