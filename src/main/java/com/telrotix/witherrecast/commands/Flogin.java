/*
 * Broadcasts a fake join message for a given name to every online player. A player sender needs
 * witherrecast.flogin, while remotePerformed skips that check. Both go through
 * generalCommandLogic, which requires exactly one name.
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
 * Command:  /fakelogin <name>
 * Description: Fakes a login message.
 */
public class Flogin extends ConsolePlayerCommand {
    @Override
    protected String playerPerformed(Player p, String[] args) {
        String rtrn= "";
        //Check if sender has permission.
        if(p.hasPermission("witherrecast.flogin")) {
            //Call General Command Logic.
            rtrn =generalCommandLogic(args);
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
        if(args.length == 1) {
            // The name need not belong to any real player: "/fakelogin Alex" turns %player% in the
            // joinmessage text into Alex. The template is colour-formatted before the name is
            // inserted, so colour codes inside the name are not translated.
            String nickname = args[0]; //Use nickname only.
            //Loops for all players.
            for(Player p : Bukkit.getOnlinePlayers()) {

                //Send message with nick replace method.
                SendMessage.send(p,TextColorFormat.format(GetLanguageMessage.getLanguageMessage("joinmessage")
                ).replace("%player%",nickname));
            }
            rtrn = GetLanguageMessage.getLanguageMessage("fakeloginmes");
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("fakeloginusage");
        }
        return rtrn;
    }
}
