/*
 * Saves the player's current location as a named home. The checks run in order: home count below
 * the maxhouses config entry, then a name of at most 16 characters, then `Homes.addHome`, whose
 * false result is reported as halreadyex.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.locations.Homes;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SetHome extends PlayerCommand {
  @Override
  protected String playerPerformed(String[] args, Player p) {
    String rtrn = "";
    if (p.hasPermission("witherrecast.sethome")) {
      if (args.length == 1) {
        Location location = p.getLocation();
        String home = args[0];
        // The comparison is strict: with maxhouses 3, a player holding 2 homes may add a third but
        // one holding 3 is refused. It runs first, so a player at the limit gets overmaxhouses
        // even for an existing name.
        if (Homes.getHomeList(p).size() < (int) GetConfigEntry.getConfigEntry("maxhouses")) {
          // The length counts characters: a 16-character name is accepted and 17 gives toolong.
          if (home.length() <= 16) {
            if (Homes.addHome(p, home, location)) {
              rtrn = GetLanguageMessage.getLanguageMessage("homec");
            } else {
              rtrn = GetLanguageMessage.getLanguageMessage("halreadyex");
            }
          } else {
            rtrn = GetLanguageMessage.getLanguageMessage("toolong");
          }
        } else {
          rtrn = GetLanguageMessage.getLanguageMessage("overmaxhouses");
        }
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("sethomeusage");
      }
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }
}
