/*
 * Sends a player back to the last location stored on their WitherPlayer. With no argument, a
 * player sender sends itself back. One argument goes to generalCommandLogic, either from a player
 * holding witherrecast.back.other or from a non-player sender, and it only acts on an online
 * target.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;
import com.telrotix.witherrecast.obj.WitherPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 *
 * Command: /back <optional player>
 * Description: Teleport a player back to their last location.
 */
public class Back extends ConsolePlayerCommand {

    @Override
    protected String playerPerformed(Player p, String[] args) {
        // perm gathers both denial paths, missing witherrecast.back and missing
        // witherrecast.back.other, so that they share the single noperm reply below.
        boolean perm = true;
        String rtrn = "";
        if(p.hasPermission("witherrecast.back")) {
            if(args.length == 0) {
                //Send back by player class method.
                WitherPlayer wp = GetWitherPlayer.get(p.getName());
                // A successful self-teleport leaves rtrn empty, so no reply text is returned.
                wp.teleportLocation(wp.getLastloc());
            } else
            if(args.length == 1) {
                if(p.hasPermission("witherrecast.back.other")) {
                    rtrn = generalCommandLogic(args);
                } else {
                    perm = false;
                }
            } else {
                rtrn = GetLanguageMessage.getLanguageMessage("backusage");
            }
        } else {
            perm = false;
        }
        if(!perm)
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        return rtrn;
    }

    @Override
    public String remotePerformed(String[] args) {
        String rtrn;
        // Exactly one name is required because generalCommandLogic reads args[0] without checking
        // the length.
        if(args.length == 1) {
            rtrn = generalCommandLogic(args);
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("backusage");
        }
        return rtrn;
    }

    @Override
    protected String generalCommandLogic(String[] args) {
        String rtrn= "";
        //Get target player, by name.
        Player p1 = Bukkit.getPlayer(args[0]);
        // The WitherPlayer lookup runs even for offline names and may load them from storage, but
        // only an online Player leads to a teleport.
        WitherPlayer wp1 = GetWitherPlayer.get(args[0]);
        if(p1 != null) {
            //Teleport by class Method.
            wp1.teleportLocation(wp1.getLastloc(),false);
            rtrn = GetLanguageMessage.getLanguageMessagePlayer("otherback",p1);
        } else
            rtrn = GetLanguageMessage.getLanguageMessage("noconnected");

        return rtrn;
    }
}
