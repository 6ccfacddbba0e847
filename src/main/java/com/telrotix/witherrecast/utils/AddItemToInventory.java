package com.telrotix.witherrecast.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class AddItemToInventory {

    /**
     * This constructor is private because we don't want to instantiate this class.
     */
    private AddItemToInventory() {}

    /**
     * Counts the room for item across storage slots: an empty slot adds a full stack and a
     * matching partial stack adds what it still lacks. For example, with a max stack of 64, one
     * empty slot plus a matching stack of 60 gives 64 + 4 = 68.
     */
    private static boolean checkItemInventoryCommon(Player player, ItemStack item, String nickname) {
        int freeSpace = 0;
        boolean result = false;
        for (int i = 0; i < player.getInventory().getStorageContents().length; i++) {
            ItemStack slot = player.getInventory().getStorageContents()[i];
            if (slot != null) {
                // Since && binds tighter than ||, the not-full test applies only to the
                // player-head branch. A full matching non-head stack still adds 64 - 64 = 0. Heads
                // match by owner name ignoring case, only against player-head slots, whose meta is
                // a SkullMeta, and only when a nickname is given.
                if ((slot.getType().equals(item.getType()) && slot.getItemMeta().equals(item.getItemMeta()) && item.getType() != Material.PLAYER_HEAD) ||
                        (item.getType() == Material.PLAYER_HEAD && nickname != null && slot.getType() == Material.PLAYER_HEAD && nickname.equalsIgnoreCase(((SkullMeta) slot.getItemMeta()).getOwner())) &&
                        slot.getAmount() < slot.getMaxStackSize()) {
                    freeSpace += slot.getMaxStackSize() - slot.getAmount();
                }
            } else {
                freeSpace += item.getMaxStackSize();
            }
        }
        // The result is true only when the counted room covers the whole amount of item.
        if (freeSpace >= item.getAmount()) {
            result = true;
        }
        return result;
    }

    public static boolean checkInventory(Player player, ItemStack item, String nickname) {
        return checkItemInventoryCommon(player, item, nickname);
    }

    public static boolean checkInventory(Player player, ItemStack item) {
        return checkItemInventoryCommon(player, item, null);
    }

    /**
     * The item is added only when the check passes; otherwise the inventory is untouched and false
     * is returned.
     */
    public static boolean addItemToInventory(Player player, ItemStack item, String nickname) {
        boolean result = checkInventory(player, item, nickname);
        if (result) {
            player.getInventory().addItem(item);
        }
        return result;
    }

    public static boolean addItemToInventory(Player player, ItemStack item) {
        boolean result = checkInventory(player, item);
        if (result) {
            player.getInventory().addItem(item);
        }
        return result;
    }
}
