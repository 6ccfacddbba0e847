/*
 * Saves the player's current location as a server-wide warp under the given name. The name must be
 * at most 16 characters. There is no per-player list and no count limit.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.locations.Warps;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SetWarp extends PlayerCommand {

  @Override
  protected String playerPerformed(String[] args, Player p) {
    String rtrn = "";
    if (p.hasPermission("witherrecast.setwarp")) {
      if (args.length == 1) {
        Location location = p.getLocation();
        String warp = args[0];
        // Same 16-character limit as home names: 16 passes and 17 gives toolong.
        if (warp.length() <= 16) {
          // A false result from `addWarp` is reported as warpalreadyex.
          if (Warps.addWarp(warp, location)) {
            rtrn = GetLanguageMessage.getLanguageMessage("warpc");
          } else {
            rtrn = GetLanguageMessage.getLanguageMessage("warpalreadyex");
          }
        } else {
          rtrn = GetLanguageMessage.getLanguageMessage("toolong");
        }
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("setwarpusage");
      }
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }
}
