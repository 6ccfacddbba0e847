/*
 * Player-only home command. With no arguments it replies with the player's home names; with one
 * name it teleports the player through their stored player record. Any other argument count gives
 * usage text. `getHomeList` turns the name list into a single colour-coded line.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.locations.Homes;
import com.telrotix.witherrecast.api.storage.GetWitherPlayer;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Home extends PlayerCommand {

  @Override
  protected String playerPerformed(String[] args, Player p) {
    String rtrn = "";
    if (p.hasPermission("witherrecast.home")) {
      if (args.length == 0) {
        List<String> homes = Homes.getHomeList(p);
        rtrn = getHomeList(homes);
      } else if (args.length == 1) {
        // The name must appear exactly in the player's list; on success the method returns an
        // empty string.
        if (Homes.getHomeList(p).contains(args[0])) {
          Location location = Homes.getHomeLocation(p, args[0]);
          GetWitherPlayer.get(p.getUniqueId()).teleportLocation(location);
        } else {
          rtrn = GetLanguageMessage.getLanguageMessage("homedoesntexist");
        }
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("homeusage");
      }
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }

  protected String getHomeList(List<String> homes) {
    String rtrn = "";
    if (!homes.isEmpty()) {
      StringBuilder list = new StringBuilder();
      // The loop stops before the last element so separators fall only between names: ["a","b"]
      // becomes "&6a&2, &6b".
      for (int i = 0; i < homes.size() - 1; i++) {
        list.append("&6").append(homes.get(i)).append("&2, ");
      }
      list.append("&6").append(homes.get(homes.size() - 1));
      rtrn = GetLanguageMessage.getLanguageMessage("homelist") + " " + list.toString();
    } else {
      // An empty list gets its own message instead of a bare prefix.
      rtrn = GetLanguageMessage.getLanguageMessage("emptyhouse");
    }
    return rtrn;
  }
}
