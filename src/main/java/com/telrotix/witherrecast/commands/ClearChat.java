/*
 * Clears chat for every online player, or for one named player, by flooding it with blank lines. A
 * player sender needs witherrecast.clearchat, while remotePerformed skips the check. Both use
 * generalCommandLogic, which switches on the argument count and returns a language message.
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
 * Command: /clearchat
 * Description: Clear the chat, to avoid flooding.
 */
public class ClearChat extends ConsolePlayerCommand {
    @Override
    protected String playerPerformed(Player p, String[] args) {
        String rtrn = "";
        if(p.hasPermission("witherrecast.clearchat")) {
            rtrn = generalCommandLogic(args);
        }   else {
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
        //No argument clears everyone's chat, one argument a single player's.
        String rtrn = "";
        // Zero arguments clears all players, and one argument names a target who must be online.
        // Two or more arguments give the usage text.
        switch (args.length) {
            case 0:
            {
                for(Player plc : Bukkit.getOnlinePlayers()) {
                   clear(plc);
                }
                rtrn = GetLanguageMessage.getLanguageMessage("genchatcleared") ;
            } break;
            case 1: {
                Player p1 = Bukkit.getPlayer(args[0]);
                if(p1 != null) {
                    clear(p1);
                    rtrn = GetLanguageMessage.getLanguageMessagePlayer("playercleared",p1);
                } else {
                    rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
                }
            }
            break;
            default:
                rtrn = GetLanguageMessage.getLanguageMessage("clearchatusage");
        }
        return rtrn;
    }

    private void clear(Player p) {
        // 100 single-space messages push earlier lines out of the visible chat. The chatc notice
        // is sent once after the loop, so it is the last line the player sees.
        for(int i = 0; i < 100; i++) {
            p.sendMessage(" ");}
            SendMessage.send(p,TextColorFormat.
                format( GetLanguageMessage.getLanguageMessage("chatc")));
    }
}
