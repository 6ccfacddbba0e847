/*
 * Sets the flight speed of the sender or of a named online player, using 0.1 as the default.
 * Player senders with witherrecast.flyspeed give a speed for themselves, or a name with an
 * optional speed; remote callers always give a name. setFlySpeed applies the value and messages
 * the target, returning an empty string on success so callers can tell success from an error text.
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
 * Command: /flyspeed
 * Description: Set fly speed for the user.
 */
public class FlySpeed extends ConsolePlayerCommand {

    @Override
    protected String  playerPerformed(Player p, String[] args) {
        String rtrn = "";
        if(p.hasPermission("witherrecast.flyspeed")) {
            // One argument is first read as a speed. "/flyspeed 0.5" sets the sender's speed,
            // while "/flyspeed Alex" fails to parse and is handed to generalCommandLogic as a
            // name, which sets Alex back to 0.1. Two or more arguments go straight to
            // generalCommandLogic.
            try {
                if (args.length == 0) {
                    //Default FlySpeed.
                    rtrn = setFlySpeed(p, 0.1f);
                } else if (args.length == 1) {
                    //Player set the FlySpeed.
                    Float speed = Float.parseFloat(args[0]);
                    rtrn = setFlySpeed(p, speed);
                } else {
                    rtrn = generalCommandLogic(args);
                }
            } catch(NumberFormatException e) {
                //Not a number, treat the argument as a player name.
                rtrn = generalCommandLogic(args);
            }
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        }
        return rtrn;
    }

    @Override
    protected String remotePerformed(String[] args) {
        return generalCommandLogic(args);
    }

    @Override
    protected String generalCommandLogic(String[] args) {
        String rtrn = "";
        boolean synterr = false;
        //Length of args for /flyspeed <player> [speed].
        if(args.length == 1) {
            ///flyspeed <player>
            //Default fly speed.
            Player p1 = Bukkit.getPlayer(args[0]);
            rtrn = setFlySpeed(p1,0.1f);
            // An empty result means the speed was applied, so the sender gets the confirmation.
            // Otherwise the noconnected or usage text from setFlySpeed is kept.
            if(rtrn.isEmpty())
                rtrn=GetLanguageMessage.getLanguageMessagePlayer("otherdefaultflyspeed",p1);
        } else if(args.length == 2) {
            //flyspeed <player> <speed>
           try {
               //Speed argument may not be a number.
               Player p1 = Bukkit.getPlayer(args[0]);
               Float speed = Float.parseFloat(args[1]);
               rtrn = setFlySpeed(p1, speed);
               if(rtrn.isEmpty())
                   rtrn=GetLanguageMessage.getLanguageMessagePlayer("otherflyspeed",p1);
           } catch (NumberFormatException e) {
               synterr = true;
           }
        } else {
            synterr = true;
        }
        if(synterr) {
            rtrn = GetLanguageMessage.getLanguageMessage("flyspeedusage");
        }

        return rtrn;
    }

    /**
     * Bukkit accepts fly speeds from -1 to 1 and throws IllegalArgumentException outside that
     * range, so "/flyspeed 2" ends in flyspeedusage. rtrn holds only the message sent to the
     * target. rtrnstr, which is returned to the caller, stays empty when the speed was set.
     * Exactly 0.1f, which is also what parsing "0.1" gives, picks the defaultflyspeed message.
     */
    private String setFlySpeed(Player p, float flyspeed) {
        String rtrn = "";
        String rtrnstr = "";
        try {

           if(p != null) {
                p.setFlySpeed(flyspeed);
                //Checking if the fly speed is default.
               if (flyspeed == 0.1f)
                   rtrn = GetLanguageMessage.getLanguageMessage("defaultflyspeed");
               else
                   rtrn = GetLanguageMessage.getLanguageMessage("setflyspeed");
               SendMessage.send(p, TextColorFormat.format(rtrn));
            } else {
                rtrnstr = GetLanguageMessage.getLanguageMessage("noconnected");
           }

        } catch(IllegalArgumentException e) {
            //Had to catch the exception, cuz of the
            //value range.
            rtrnstr = GetLanguageMessage.getLanguageMessage("flyspeedusage");
        }
        return rtrnstr;
    }

}
