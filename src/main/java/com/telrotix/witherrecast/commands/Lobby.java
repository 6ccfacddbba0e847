/*
 * Teleports a player to the location from `GetLobby`, after storing their current spot as the last
 * location in their stored player record. Players can send themselves, or name another player with
 * lobby.other. The non-player path must name a player. `teleport` is public and does the move,
 * sound and message.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.locations.GetLobby;
import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Lobby extends ConsolePlayerCommand {
  @Override
  protected String playerPerformed(Player p, String[] args) {
    boolean perm = true;
    String rtrn = "";
    if (p.hasPermission("witherrecast.lobby")) {
      // Zero arguments means self and one means a named target; any other count gives usage text.
      switch (args.length) {
        case 0:
          teleport(p);
          break;
        case 1:
          if (p.hasPermission("witherrecast.lobby.other")) {
            rtrn = generalCommandLogic(args);
          } else {
            perm = false;
          }
          break;
        default:
          rtrn = GetLanguageMessage.getLanguageMessage("lobbyusage");
          break;
      }
    } else {
      perm = false;
    }
    // Overrides any earlier reply so both permission failures end with noperm.
    if (!perm) {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }

  @Override
  protected String remotePerformed(String[] args) {
    String rtrn;
    if (args.length == 1) {
      rtrn = generalCommandLogic(args);
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("lobbyusage");
    }
    return rtrn;
  }

  @Override
  protected String generalCommandLogic(String[] args) {
    String rtrn = "";
    Player target = Bukkit.getPlayer(args[0]);
    if (target != null) {
      teleport(target);
      rtrn = GetLanguageMessage.getLanguageMessagePlayer("otherlobby", target);
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
    }
    return rtrn;
  }

  public void teleport(Player p) {
    // Saved before the teleport so it records the position the player left; reversing the order
    // would store the lobby itself.
    GetWitherPlayer.get(p.getUniqueId()).setLastloc(p.getLocation());
    p.teleport(GetLobby.getLobby());
    // Called after the teleport, so the sound plays at the lobby position.
    p.playSound(p.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
    SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessage("lobby")));
  }
}
