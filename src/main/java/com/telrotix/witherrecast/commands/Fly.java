package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 *
 * Command: /fly or /fly <player>
 * Description: Toggle fly for the user, if
 * he/she is allow.
 */
public class Fly extends ConsolePlayerCommand {
    @Override
    protected String playerPerformed(Player p, String[] args) {
        String rtrn = "";
        boolean perm = true;
        if(p.hasPermission("witherrecast.fly")) {
            if(args.length == 0)
                fly(p);
            else if(args.length == 1) {
                if (p.hasPermission("witherrecast.fly.other")) {
                    rtrn = generalCommandLogic(args);
                } else {
                    perm = false;
                }
            } else {
                rtrn = GetLanguageMessage.getLanguageMessage("flyusage");
            }
        } else
            perm = false;
        if(!perm)
            //No permission node fly.
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        return rtrn;
    }

    @Override
    protected String remotePerformed(String[] args) {
        String rtrn;
        if(args.length == 1) {
            rtrn = generalCommandLogic(args);
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("flyusage");
        }
        return rtrn;
    }

    @Override
    protected String generalCommandLogic(String[] args) {
        String rtrn= "";
        //Get target player, by name.
        Player p1 = Bukkit.getPlayer(args[0]);
        if(p1 != null) {
            //Use the class Methods to toggle fly for player1.
            fly(p1);
            rtrn = GetLanguageMessage.getLanguageMessagePlayer("otherfly", p1);
        } else
            rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
        return rtrn;
    }

    /**
     * Toggle fly method, to check if the player1
     * can fly and send success message.
     */
    public void fly(Player p) {
        String mess;
        //Check if player can fly.
        if(p.getAllowFlight()) {
            //Disable.
            p.setAllowFlight(false);
            mess = GetLanguageMessage.getLanguageMessage("flydisabled");
        } else {
            //Enable.
            p.setAllowFlight(true);
            mess = GetLanguageMessage.getLanguageMessage("flyenabled");
        }
        SendMessage.send(p, TextColorFormat.format(mess));
    }
}
