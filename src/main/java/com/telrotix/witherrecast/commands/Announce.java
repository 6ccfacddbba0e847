/*
 * Broadcasts an announcement to every online player, with a level-up sound. A player sender must
 * hold witherrecast.announce, while remotePerformed skips that check. Both routes end in
 * generalCommandLogic, which builds the text and returns either the confirmation or the usage
 * message.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Announce extends ConsolePlayerCommand {
    @Override
    protected String playerPerformed(Player p, String[] args) {
        String rtrn= "";
        //Check if player is permitted to announce.
        if(p.hasPermission("witherrecast.announce")) {
            rtrn = generalCommandLogic(args);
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
        StringBuilder message = new StringBuilder();
        String rtrn = "";
        //Loop through all the message
        if(args.length > 0) {
            // Each word gets a trailing space, so args {"Server","restart"} become "Server restart
            // " before substitution.
            for (int i = 0; i < args.length; i++) {
                //Start from 0, and append.
                message.append(args[i]+" ");
            }

            // The announceprefix template is filled in two steps: %prefix% gets the serverprefix
            // entry, then %message% gets the joined words. Colour codes are translated last, so
            // codes typed into the message are translated too.
            String messagesyntax = (String) GetConfigEntry.getConfigEntry("announceprefix");
            //Replace %prefix% with the server prefix.
            messagesyntax = messagesyntax.replace("%prefix%",(String)GetConfigEntry.getConfigEntry("serverprefix"));
            //Replace %message% with the message argument.
            messagesyntax = TextColorFormat.format(messagesyntax.replace("%message%",message.toString()));

            //Send message and sound to all the players on the server.
            for(Player p : Bukkit.getOnlinePlayers()) {
                // The string is formatted once before the loop. Each player hears the level-up
                // sound at their own location, at volume 1 and pitch 0.5.
                p.sendMessage(messagesyntax);
                p.playSound(p.getLocation(),
                        Sound.ENTITY_PLAYER_LEVELUP,
                        1.f, 0.5f);
            }
            rtrn = GetLanguageMessage.getLanguageMessage("announcesent");
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("announceusage");

        }
        return rtrn;
    }
}
