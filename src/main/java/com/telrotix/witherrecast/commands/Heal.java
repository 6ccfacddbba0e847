/*
 * Sets a player's health to 20, either their own or, with one name and the heal.other permission,
 * an online player's. The non-player path must name a player. Both permission failures set `perm`
 * to false, so a single check at the end assigns noperm.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Heal extends ConsolePlayerCommand {
  @Override
  protected String playerPerformed(Player p, String[] args) {
    boolean perm = true;
    String rtrn = "";
    if (p.hasPermission("witherrecast.heal")) {
      if (args.length == 0) {
        heal(p);
      } else if (args.length == 1) {
        if (p.hasPermission("witherrecast.heal.other")) {
          rtrn = generalCommandLogic(args);
        } else {
          // Falls through to the shared check below, which sets the noperm reply.
          perm = false;
        }
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("healusage");
      }
    } else {
      perm = false;
    }
    // Runs after the branches and overrides `rtrn` for either missing permission.
    if (!perm) {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }

  @Override
  protected String remotePerformed(String[] args) {
    String rtrn = "";
    if (args.length == 1) {
      rtrn = generalCommandLogic(args);
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("healusage");
    }
    return rtrn;
  }

  @Override
  protected String generalCommandLogic(String[] args) {
    String rtrn = "";
    Player target = Bukkit.getPlayer(args[0]);
    if (target != null) {
      heal(target);
      // The sender gets otherheal while `heal` sends the target their own message, so both sides
      // are told.
      rtrn = GetLanguageMessage.getLanguageMessagePlayer("otherheal", target);
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
    }
    return rtrn;
  }

  private void heal(Player p) {
    // Writes an absolute value of 20 whatever the player's current or maximum health is.
    p.setHealth(20d);
    SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessage("heal")));
  }
}
