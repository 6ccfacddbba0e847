// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Inventory {
    protected final ItemStack[] slots;

    public Inventory(int size) {
        slots = new ItemStack[size];
    }

    /** Fills matching stacks first, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // A null argument fails here with a NullPointerException; Bukkit's inventory rejects
            // null items before adding anything, with an IllegalArgumentException.
            int amount = items[i].getAmount();
            for (int pass = 0; pass < 2 && amount > 0; pass++) {
                for (int s = 0; s < slots.length && amount > 0; s++) {
                    ItemStack slot = slots[s];
                    if (pass == 0 && slot != null && slot.isSimilar(items[i])) {
                        int moved = Math.max(0, Math.min(amount, slot.getMaxStackSize() - slot.getAmount()));
                        slot.setAmount(slot.getAmount() + moved);
                        amount -= moved;
                    } else if (pass == 1 && slot == null) {
                        slots[s] = items[i].copy();
                        slots[s].setAmount(Math.min(amount, items[i].getMaxStackSize()));
                        amount -= slots[s].getAmount();
                    }
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].copy();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    /** Takes the amounts from matching stacks; returns what was not found, by argument index. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (slots[s] != null && slots[s].isSimilar(items[i])) {
                    int taken = Math.min(amount, slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() - taken);
                    amount -= taken;
                    if (slots[s].getAmount() == 0) {
                        slots[s] = null;
                    }
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].copy();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    @Override
    public String toString() {
        List<String> items = new ArrayList<>();
        for (ItemStack slot : slots) {
            if (slot != null) {
                items.add(slot.toString());
            }
        }
        return items.toString();
    }
}
