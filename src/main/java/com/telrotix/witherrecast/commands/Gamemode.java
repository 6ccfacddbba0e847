/*
 * Changes a game mode given as a digit 0-3 or a lowercase mode name. A player can change their own
 * mode with one argument, or another player's with the mode followed by a name. The non-player
 * path accepts only that two-argument form. `generalCommandLogic` returns an empty string when the
 * mode is invalid, and both callers treat empty as the cue to reply with usage text.
 * `changeGamemode` applies the mode and messages the player whose mode changed.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class Gamemode extends ConsolePlayerCommand {
  @Override
  protected String playerPerformed(Player p, String[] args) {
    // `errsint` stays true unless a valid form ran. It is combined with `perm` so that a player
    // lacking permission gets only noperm, never the usage text.
    boolean errsint = true;
    boolean perm = false;
    String rtrn = "";
    if (p.hasPermission("witherrecast.gamemode")) {
      perm = true;
      if (args.length == 1) {
        String gm = args[0];
        // Matching is exact and case-sensitive: "1" or "creative" pass, while "Creative" or "4"
        // fall through to the usage message.
        if (gm.matches("[0-3]") || gm.matches("creative|survival|spectator|adventure")) {
          // The self change leaves `rtrn` empty, so the confirmation comes only from the message
          // `changeGamemode` sends.
          changeGamemode(p, gm);
          errsint = false;
        }
      } else if (args.length == 2) {
        rtrn = generalCommandLogic(args);
        // An empty result means the mode was rejected. An offline target yields the non-empty
        // noconnected text, which is returned instead of usage.
        if (!rtrn.isEmpty()) {
          errsint = false;
        }
      }
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }

    if (errsint && perm) {
      rtrn = GetLanguageMessage.getLanguageMessage("gmusage");
    }
    return rtrn;
  }

  @Override
  protected String remotePerformed(String[] args) {
    String rtrn = "";
    if (args.length == 2) {
      rtrn = generalCommandLogic(args);
    }
    if (rtrn.isEmpty()) {
      rtrn = GetLanguageMessage.getLanguageMessage("gmusage");
    }
    return rtrn;
  }

  @Override
  protected String generalCommandLogic(String[] args) {
    String rtrn = "";
    // Expects the mode at index 0 and the player name at index 1. Both callers check for length 2
    // before calling, since fewer arguments would index past the array.
    String gm = args[0];
    Player target = Bukkit.getPlayer(args[1]);
    if (gm.matches("[0-3]") || gm.matches("creative|survival|spectator|adventure")) {
      if (target != null) {
        changeGamemode(target, gm);
        rtrn = GetLanguageMessage.getLanguageMessagePlayer("othergm", target);
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
      }
    }
    return rtrn;
  }

  private void changeGamemode(Player p, String gamemode) {
    // The reply is built as the gmchanged text, a space, then the mode's own message. For example,
    // "2" appends the adventure text.
    String finalmessage = GetLanguageMessage.getLanguageMessage("gmchanged");
    boolean changed = false;

    if (gamemode.equals("0") || gamemode.equals("survival")) {
      p.setGameMode(GameMode.SURVIVAL);
      finalmessage += " " + GetLanguageMessage.getLanguageMessage("survival");
      changed = true;
    } else if (gamemode.equals("1") || gamemode.equals("creative")) {
      p.setGameMode(GameMode.CREATIVE);
      finalmessage += " " + GetLanguageMessage.getLanguageMessage("creative");
      changed = true;
    } else if (gamemode.equals("2") || gamemode.equals("adventure")) {
      p.setGameMode(GameMode.ADVENTURE);
      finalmessage += " " + GetLanguageMessage.getLanguageMessage("adventure");
      changed = true;
    } else if (gamemode.equals("3") || gamemode.equals("spectator")) {
      p.setGameMode(GameMode.SPECTATOR);
      finalmessage += " " + GetLanguageMessage.getLanguageMessage("spectator");
      changed = true;
    }

    // Nothing is sent unless a branch matched, so an unrecognised mode string changes nothing and
    // stays silent.
    if (changed) {
      SendMessage.send(p, TextColorFormat.format(finalmessage));
    }
  }
}
