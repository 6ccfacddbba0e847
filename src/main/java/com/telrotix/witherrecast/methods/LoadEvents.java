/*
 * Registers the plugin's event listeners with the server's plugin manager. Stateless listeners are
 * created without arguments. The join, leave and item-pickup listeners receive the same vanished
 * list, teleport-request map and player map that the commands are given, so the player state that
 * commands and events change stays consistent.
 */
package com.telrotix.witherrecast.methods;

import com.telrotix.witherrecast.events.DeathMessages;
import com.telrotix.witherrecast.events.ItemPickup;
import com.telrotix.witherrecast.events.PlayerJoinMessage;
import com.telrotix.witherrecast.events.PlayerJoinTasks;
import com.telrotix.witherrecast.events.PlayerLeaveMessage;
import com.telrotix.witherrecast.events.PlayerLeaveTasks;
import com.telrotix.witherrecast.events.PlayerRespawnTeleport;
import com.telrotix.witherrecast.events.SignEditColors;
import com.telrotix.witherrecast.events.VanillaEntitySupport;
import com.telrotix.witherrecast.obj.WitherPlayer;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LoadEvents {

    private LoadEvents() {}

    /**
     * This should be called once, because each call registers new listener instances and the
     * events would then be handled twice.
     */
    public static void loadEvents(JavaPlugin plugin, List<Player> vanishl, Map<Player, Player> tpatable, Map<Object, WitherPlayer> hpmap) {
        PluginManager pm = plugin.getServer().getPluginManager();
        //Events
        pm.registerEvents(new SignEditColors(), plugin);
        pm.registerEvents(new PlayerJoinMessage(), plugin);
        pm.registerEvents(new VanillaEntitySupport(), plugin);
        pm.registerEvents(new PlayerLeaveMessage(), plugin);
        pm.registerEvents(new DeathMessages(), plugin);
        // The join tasks get the plugin, the vanished list and the player map, so a joining player
        // can be hidden from others or gain a player entry.
        pm.registerEvents(new PlayerJoinTasks(plugin, vanishl,hpmap),plugin);
        // The leave tasks get the request map as well, so pending requests and the entries of a
        // departing player can be cleaned up.
        pm.registerEvents(new PlayerLeaveTasks(tpatable, vanishl,hpmap), plugin);
        pm.registerEvents(new PlayerRespawnTeleport(plugin),plugin);
        // The pickup listener checks the vanished list, so only players in that list are treated
        // differently.
        pm.registerEvents(new ItemPickup(vanishl), plugin);
    }

}
