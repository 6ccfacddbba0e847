// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private Meta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public int getMaxStackSize() { return type.getMaxStackSize(); }

    /** A copy of the meta (a SkullMeta for a player head only); null for air. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) {
            return null;
        }
        return meta != null ? meta.copy() : type == Material.PLAYER_HEAD ? new Skull() : new Meta();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : ((Meta) itemMeta).copy();
        // Always true in this stub; Bukkit returns false when the meta cannot be applied to the
        // item's type.
        return true;
    }

    /** Same type and equal meta: such stacks pile up. */
    public boolean isSimilar(ItemStack other) {
        return other != null && type == other.type && Objects.equals(getItemMeta(), other.getItemMeta());
    }

    public ItemStack copy() {
        ItemStack c = new ItemStack(type, amount);
        c.meta = meta;
        return c;
    }

    @Override
    public String toString() {
        // Prints as "TYPE xN" plus the meta's words, unlike Bukkit's ItemStack{TYPE x N, meta}
        // form.
        return type + " x" + amount + (meta == null ? "" : meta.toString());
    }

    private static class Meta implements Damageable, Cloneable {
        String displayName;
        int damage;

        @Override
        public String getDisplayName() { return displayName; }

        @Override
        public void setDisplayName(String name) { displayName = name; }

        @Override
        public int getDamage() { return damage; }

        @Override
        public void setDamage(int damage) { this.damage = damage; }

        Meta copy() {
            try {
                return (Meta) clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        String owner() { return null; }

        @Override
        public boolean equals(Object o) {
            return o instanceof Meta && o.getClass() == getClass() && Objects.equals(displayName, ((Meta) o).displayName)
                    && damage == ((Meta) o).damage && Objects.equals(owner(), ((Meta) o).owner());
        }

        @Override
        public int hashCode() { return Objects.hash(displayName, damage, owner()); }

        @Override
        public String toString() {
            return (displayName == null ? "" : " named \"" + displayName + "\"") + (damage == 0 ? "" : " damage " + damage)
                    + (owner() == null ? "" : " of " + owner());
        }
    }

    private static class Skull extends Meta implements SkullMeta {
        String owner;

        @Override
        public String getOwner() { return owner; }

        @Override
        public boolean setOwner(String owner) {
            this.owner = owner;
            return true;
        }

        @Override
        String owner() { return owner; }
    }
}
