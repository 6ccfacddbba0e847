// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/** 36 storage slots; the main hand is the held slot, the first one. */
public class PlayerInventory extends Inventory {
    private final Player holder;
    private final int heldSlot = 0;
    private ItemStack helmet;

    public PlayerInventory(Player holder) {
        super(36);
        this.holder = holder;
    }

    public Player getHolder() { return holder; }

    public ItemStack[] getStorageContents() { return slots.clone(); }

    /** The held stack itself; an empty hand gives air with amount 0. */
    public ItemStack getItemInMainHand() {
        return slots[heldSlot] != null ? slots[heldSlot] : new ItemStack(Material.AIR, 0);
    }

    public void setItemInMainHand(ItemStack item) {
        slots[heldSlot] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public ItemStack getHelmet() { return helmet; }

    public void setHelmet(ItemStack item) {
        helmet = item;
        System.out.println(holder.getName() + " wears " + (item == null ? "nothing" : item) + " on the head");
    }
}
