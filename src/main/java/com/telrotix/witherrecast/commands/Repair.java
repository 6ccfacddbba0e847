/*
 * Resets the damage on the item in the player's main hand to zero. It takes no arguments, and any
 * argument gives usage text.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.PlayerCommand;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;

public class Repair extends PlayerCommand {

  @Override
  protected String playerPerformed(String[] args, Player p) {
    String rtrn = "";
    if (p.hasPermission("witherrecast.repair")) {
      if (args.length == 0) {
        rtrn = repairItem(p);
      } else {
        rtrn = GetLanguageMessage.getLanguageMessage("repairusage");
      }
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noperm");
    }
    return rtrn;
  }

  private String repairItem(Player p) {
    String rtrn = "";
    ItemStack item = p.getInventory().getItemInMainHand();
    // An empty hand has an amount of 0 and gets the noitem reply.
    if (item.getAmount() > 0) {
      // Damage is cleared on the meta copy, which is then set back on the stack for the change to
      // apply.
      Damageable damageable = (Damageable) item.getItemMeta();
      damageable.setDamage(0);
      item.setItemMeta(damageable);
      rtrn = GetLanguageMessage.getLanguageMessage("repaired");
    } else {
      rtrn = GetLanguageMessage.getLanguageMessage("noitem");
    }
    return rtrn;
  }
}
