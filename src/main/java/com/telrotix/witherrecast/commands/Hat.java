/*
 * Swaps the item in a player's main hand with their helmet slot. With no arguments it acts on the
 * player themselves; with one name it acts on another player, which needs an extra permission. The
 * non-player path must name a player. `setHat` does the swap and messages the wearer.
 * `generalCommandLogic` checks first that the target holds something, so the sender's reply tells
 * success apart from an empty hand.
 */
package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;
import com.telrotix.witherrecast.obj.ConsolePlayerCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Hat extends ConsolePlayerCommand {

    @Override
    protected String playerPerformed(Player p, String[] args) {
        String rtrn = "";
        if (p.hasPermission("witherrecast.hat")) {
            if (args.length == 0) {
                // The self path returns an empty string, because `setHat` sends the outcome to the
                // player directly.
                setHat(p);
            } else if (args.length == 1) {
                if (p.hasPermission("witherrecast.hat.other")) {
                    rtrn = generalCommandLogic(args);
                } else {
                    rtrn = GetLanguageMessage.getLanguageMessage("noperm");
                }
            } else {
                rtrn = GetLanguageMessage.getLanguageMessage("hatusage");
            }
        } else {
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
            rtrn = GetLanguageMessage.getLanguageMessage("hatusage");
        }
        return rtrn;
    }

    @Override
    protected String generalCommandLogic(String[] args) {
        String rtrn = "";
        Player target = Bukkit.getPlayer(args[0]);
        if (target != null) {
            // Checked before calling `setHat` so the sender receives othernoitem. When the hand is
            // empty, `setHat` is never called and the target gets no message.
            if (target.getInventory().getItemInMainHand().getAmount() > 0) {
                setHat(target);
                rtrn = GetLanguageMessage.getLanguageMessagePlayer("otherhat", target);
            } else {
                rtrn = GetLanguageMessage.getLanguageMessagePlayer("othernoitem", target);
            }
        } else {
            rtrn = GetLanguageMessage.getLanguageMessage("noconnected");
        }
        return rtrn;
    }

    private void setHat(Player p) {
        ItemStack handItem = p.getInventory().getItemInMainHand();
        // The helmet is read before either slot is written, so the old helmet, or an empty slot,
        // ends up in the hand after the swap.
        ItemStack helmet = p.getInventory().getHelmet();
        // An empty main hand reports an amount of 0, which is why `amount > 0` means an item is
        // held.
        if (handItem.getAmount() > 0) {
            p.getInventory().setHelmet(handItem);
            p.getInventory().setItemInMainHand(helmet);
            SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessage("hat")));
        } else {
            SendMessage.send(p, TextColorFormat.format(GetLanguageMessage.getLanguageMessage("noitem")));
        }
    }
}
