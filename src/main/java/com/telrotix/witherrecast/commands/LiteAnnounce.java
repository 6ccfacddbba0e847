/*
 * Joins all arguments into one colour-formatted line and sends it to every online player, then
 * returns a confirmation. Players need the liteannounce permission. The non-player path runs the
 * same logic unchecked.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LiteAnnounce extends ConsolePlayerCommand {
  @Override
  protected String playerPerformed(Player p, String[] args) {
    String rtrn = "";
    if (p.hasPermission("witherrecast.liteannounce")) {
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

    if (args.length > 0) {
      for (int i = 0; i < args.length; i++) {
        // Each word is prefixed with a space, so the broadcast starts with one: ["&aHi","all"]
        // becomes " &aHi all".
        message.append(" ").append(args[i]);
      }
      // Sent to every online player, including the sender when the sender is an online player, who
      // also receives the announcesent reply.
      for (Player p : Bukkit.getOnlinePlayers()) {
        p.sendMessage(TextColorFormat.format(message.toString()));
      }
      rtrn = GetLanguageMessage.getLanguageMessage("announcesent");
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("liteannounceusage");
    }
    return rtrn;
  }
}
