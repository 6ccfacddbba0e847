/*
 * Deletes one of the sender's own homes by name through Homes.delHome. Only players can run it,
 * and they need witherrecast.delhome and exactly one argument.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.locations.Homes;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.entity.Player;

public class DelHome extends PlayerCommand {

    @Override
    protected String playerPerformed(String[] args, Player p) {
        String rtrn = "";

        if(p.hasPermission("witherrecast.delhome")) {
            Boolean check;
            if(args.length == 1) {
                check = Homes.delHome(p,args[0]);
                // delHome returning true means a home with that name was removed, which chooses
                // homedel; false chooses homedoesntexist.
                if(check)
                    rtrn = GetLanguageMessage.getLanguageMessage("homedel");
                else
                    rtrn = GetLanguageMessage.getLanguageMessage("homedoesntexist");

            } else {
                rtrn = GetLanguageMessage.getLanguageMessage("delhomeusage");
            }
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("noperm");
        }
        return rtrn;
    }
}
