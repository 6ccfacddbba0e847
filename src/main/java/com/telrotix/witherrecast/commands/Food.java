/*
 * Fills the hunger bar of the sender or of a named online player and tells the fed player. A
 * player sender needs witherrecast.food, plus witherrecast.food.other to feed someone else.
 * remotePerformed needs exactly one name. Both paths share generalCommandLogic and feed.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 *
 * Command: /food or /feed <optional player>
 * Description: Satisfy you or another player's hunger.
 */
public class Food extends ConsolePlayerCommand {
    @Override
    protected String playerPerformed(Player p, String[] args) {
        // perm collects both permission failures into one noperm reply. A self-feed leaves rtrn
        // empty because feed has already messaged the player.
        boolean perm = true;
        String rtrn = "";
        if(p.hasPermission("witherrecast.food")) {
            if(args.length == 0) {
                //Feed by class method.
                feed(p);
            }
            else if(args.length == 1) {
                if(p.hasPermission("witherrecast.food.other")) {
                    rtrn = generalCommandLogic(args);
                } else {
                    perm = false;
                }
            } else  {
                rtrn = GetLanguageMessage.getLanguageMessage("foodusage");
            }
        } else {
            perm = false;
        }
        if(!perm)
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        return rtrn;
    }

    @Override
    protected String remotePerformed(String[] args) {
        String rtrn = "";
        if(args.length == 1) {
            rtrn = generalCommandLogic(args);
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("foodusage");
        }
        return rtrn;
    }

    @Override
    protected String generalCommandLogic(String[] args) {
        String rtrn = "";
        // Bukkit.getPlayer only matches online players, so an offline name gives noconnected
        // without feeding anyone.
        Player p1 =Bukkit.getPlayer(args[0]);
        if(p1 != null) {
            //Use the class Methods to feed the player1.
            feed(p1);
            rtrn = GetLanguageMessage.getLanguageMessagePlayer("otherfeed",p1);
        } else
            rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
        return rtrn;
    }

    /**
     * Feed the player and notify them.
     * @param p Player class.
     */
    private void feed(Player p) {
        //Fill the hunger bar.
        p.setFoodLevel(20);
        // After the food level is set to 20, a full hunger bar, the fed player gets the feed
        // message. Saturation is left unchanged.
        SendMessage.send(p,TextColorFormat.format(GetLanguageMessage.getLanguageMessage("feed")));
    }
}
