package com.telrotix.witherrecast.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Class to remove items from a player inventory.
 */
public class RemoveItemFromInventory {

    /**
     * This constructor is private because we don't want to instantiate this class.
     */
    private RemoveItemFromInventory() {}

    /**
     * This method checks if a player has a certain item.
     *
     * @param player Player object.
     * @param item Item object.
     * @return Boolean with the result of the check.
     */
    private static boolean checkItemInventoryCommon(Player player, ItemStack item) {
        // Sums amounts of slots with the same type and equal meta. Player heads never match here,
        // so a head always yields false for any positive amount.
        int itemAmount = 0;
        boolean result = false;
        for (int i = 0; i < player.getInventory().getStorageContents().length; i++) {
            ItemStack slot = player.getInventory().getStorageContents()[i];

            if (slot != null) {
                if (slot.getType().equals(item.getType()) && slot.getItemMeta().equals(item.getItemMeta()) && item.getType() != Material.PLAYER_HEAD) {
                    itemAmount += slot.getAmount();
                }
            }
        }
        // True only when the summed count covers the requested amount.
        if (itemAmount >= item.getAmount()) {
            result = true;
        }
        return result;
    }

    /**
     * This method checks if a player has a certain item on his inventory.
     *
     * @param player Player object.
     * @param item Item object.
     *
     * @return Boolean with result of the check.
     */
    public static boolean checkInventory(Player player, ItemStack item) {
        return checkItemInventoryCommon(player, item);
    }

    /**
     * This method removes an item from a player inventory.
     *
     * @param player Player object.
     * @param item Item object.
     * @return Boolean with result of the removal.
     */
    public static boolean removeItemFromInventory(Player player, ItemStack item) {
        boolean result = checkInventory(player, item);
        if (result) {
            // Removal runs only after the count covers the amount. Otherwise the inventory is
            // untouched and false is returned.
            player.getInventory().removeItem(item);
        }
        return result;
    }
}
