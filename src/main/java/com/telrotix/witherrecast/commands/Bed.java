/*
 * Teleports a player to their bed spawn location through their WitherPlayer. It first checks
 * witherrecast.bed and that no arguments were given.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 *
 * Command: /bed
 * Description: Teleport to the last bed spawn location.
 */
public class Bed extends PlayerCommand {

    @Override
    protected String playerPerformed(String[] args, Player p) {
        String rtrn = "";
        if(p.hasPermission("witherrecast.bed")) {
            if(args.length == 0) {

                //Check for bed location.
                Location l = p.getBedSpawnLocation();
                // getBedSpawnLocation gives null when the player has no valid bed spawn, which
                // picks the nobed reply. On success rtrn stays empty and no text is returned for
                // display.
                if(l != null){
                    GetWitherPlayer.get(p.getUniqueId())
                            .teleportLocation(l);
                } else
                    rtrn = GetLanguageMessage.getLanguageMessage("nobed");
            } else {
                rtrn = GetLanguageMessage.getLanguageMessage("bedusage");
            }
        } else {
            rtrn = (GetLanguageMessage.getLanguageMessage("noperm"));
        }
        return rtrn;
    }
}
