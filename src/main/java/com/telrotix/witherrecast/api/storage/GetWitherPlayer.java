package com.telrotix.witherrecast.api.storage;

import com.telrotix.witherrecast.WitherRecast;
import com.telrotix.witherrecast.obj.WitherPlayer;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.Plugin;

public class GetWitherPlayer {
    private GetWitherPlayer() {}

    /**
     * @param id UUID of the player.
     * @return WitherPlayer Object.
     */
    public static WitherPlayer get(UUID id) {
        Plugin plugin = Bukkit.getPluginManager().
                getPlugin("WitherRecast");
        //Get player from Map.
        WitherPlayer wp = ((WitherRecast) plugin).getPlayerData().get(id);
        if(wp == null) {
            //Load player from storage.
            OfflinePlayer pl = Bukkit.getOfflinePlayer(id);
            wp = com.telrotix.witherrecast.methods.storage.GetWitherPlayer.getPlayer(pl);
        }
        return wp;
    }

    /**
     * @param nickname String containing player nickname.
     * @return WitherPlayer Object.
     */
    public static WitherPlayer get(String nickname) {
        Plugin plugin = Bukkit.getPluginManager().
                getPlugin("WitherRecast");
        //Get player from Map.
        WitherPlayer wp = ((WitherRecast) plugin).getPlayerData().get(nickname);
        if(wp == null) {
            //Load player from storage.
            OfflinePlayer pl = Bukkit.getOfflinePlayer(nickname);
            wp = com.telrotix.witherrecast.methods.storage.GetWitherPlayer.getPlayer(pl);
        }
        return wp;
    }
}
