/*
 * Lets a player open another online player's inventory by name. Exactly one argument is required,
 * or the usage message is returned.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Inventory extends PlayerCommand {

  @Override
  protected String playerPerformed(String[] args, Player p) {
    String rtrn = "";
    if (p.hasPermission("witherrecast.inventory")) {
      if (args.length == 1) {
        rtrn = showInventory(args, p);
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("inventoryusage");
      }
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }

  private String showInventory(String[] args, Player p) {
    String rtrn = "";
    Player target = Bukkit.getPlayer(args[0]);
    if (target != null) {
      // Opens the target's own inventory object rather than a snapshot, so edits made in the view
      // act on the target's items.
      p.openInventory(target.getInventory());
      // The sender is told which player's inventory was opened; an offline name gives noconnected
      // instead.
      rtrn = GetLanguageMessage.getLanguageMessagePlayer("invopen", target);
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
    }
    return rtrn;
  }
}
