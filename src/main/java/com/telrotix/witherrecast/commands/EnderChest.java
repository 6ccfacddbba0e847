/*
 * Opens an ender chest inventory for a player sender: their own with no argument, or an online
 * target's with one. witherrecast.enderchest is needed for both, and witherrecast.enderchest.other
 * is also needed for a target. The returned enderopen message names the owner of the opened chest.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 *
 * Command: /enderchest or /ec <optional player>
 * Description: Open you own enderchest or another player.
 */
public class EnderChest extends PlayerCommand {

    @Override
    protected String playerPerformed(String[] args, Player p) {
        String rtrn = "";
        if(p.hasPermission("witherrecast.enderchest")) {
            //Check Length.
            if(args.length == 0) {
                //Opens your own enderchest.
                rtrn = GetLanguageMessage.getLanguageMessagePlayer("enderopen", p);
                //Open
                p.openInventory(p.getEnderChest());
            } else  if(args.length == 1) {
                // Both permission failures give the same noperm reply, so a denied target request
                // looks the same as a missing base permission.
                if(p.hasPermission("witherrecast.enderchest.other")) {
                    rtrn = showEnderchest(args,p);
                } else {
                    rtrn = GetLanguageMessage.getLanguageMessage("noperm");
                }
            } else {
                rtrn = GetLanguageMessage.getLanguageMessage("enderchestusage");
            }
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        }
        return rtrn;
    }

    private String showEnderchest(String[] args, Player p) {
        String rtrn = "";
        // Bukkit.getPlayer finds only online players, so an offline name gives noconnected and
        // opens nothing. On success the chest is shown to the sender p, not to p1.
        Player p1 = Bukkit.getPlayer(args[0]);
        if(p1 != null) {
            //Open enderchest.
            p.openInventory(p1.getEnderChest());
            rtrn = GetLanguageMessage.getLanguageMessagePlayer("enderopen", p1);
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
        }
        return rtrn;
    }
}
