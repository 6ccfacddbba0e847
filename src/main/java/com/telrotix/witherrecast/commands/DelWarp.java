/*
 * Deletes a warp by name with Warps.delWarp. The warp is looked up by name alone, without the
 * sender, so a player holding witherrecast.delwarp can remove any warp.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.locations.Warps;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.entity.Player;

/**
 *
 * Command: /delwarp <warpname>
 * Description: Delete a warp.
 */
public class DelWarp extends PlayerCommand {

    @Override
    protected String playerPerformed(String[] args, Player p) {
        String rtrn = "";
        if(p.hasPermission("witherrecast.delwarp")) {
            Boolean check;
            if(args.length == 1) {
                check = Warps.delWarp(args[0]);
                // A true result means the warp existed and was removed, giving warpdel; false
                // gives warpdoesntexist. Any argument count other than one gives the usage text.
                if(check)
                    rtrn = GetLanguageMessage.getLanguageMessage("warpdel");
                else
                    rtrn = GetLanguageMessage.getLanguageMessage("warpdoesntexist");
            } else {
                rtrn = GetLanguageMessage.getLanguageMessage("delwarpusage");
            }
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        }
        return rtrn;
    }
}
