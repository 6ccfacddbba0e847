/*
 * Sets the display name of the item in the player's main hand to all arguments joined by single
 * spaces, with colour codes translated. At least one argument is required.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Rename extends PlayerCommand {

  @Override
  protected String playerPerformed(String[] args, Player p) {
    String rtrn = "";
    if (p.hasPermission("witherrecast.rename")) {
      if (args.length > 0) {
        rtrn = renameItem(p, args);
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("renameusage");
      }
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }

  private String renameItem(Player p, String[] args) {
    String rtrn = "";
    ItemStack item = p.getInventory().getItemInMainHand();
    if (item.getAmount() > 0) {
      StringBuilder nname = new StringBuilder();
      // Spaces go only between words: ["&cBig","Sword"] becomes "&cBig Sword". The caller
      // guarantees at least one argument, so the last index is valid.
      for (int i = 0; i < args.length - 1; i++) {
        nname.append(args[i]).append(" ");
      }
      nname.append(args[args.length - 1]);
      ItemMeta meta = item.getItemMeta();
      meta.setDisplayName(TextColorFormat.format(nname.toString()));
      // `getItemMeta` returns a copy, so the edited meta must be written back for the name to
      // appear on the item.
      item.setItemMeta(meta);
      rtrn = GetLanguageMessage.getLanguageMessage("renamed");
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noitem");
    }
    return rtrn;
  }
}
