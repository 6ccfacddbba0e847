// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit;

public enum Material {
    AIR(0), STONE(64), DIRT(64), DIAMOND(64), BREAD(64), APPLE(64), ENDER_PEARL(16), PLAYER_HEAD(64),
    IRON_SWORD(1), DIAMOND_SWORD(1), DIAMOND_PICKAXE(1), DIAMOND_HELMET(1);

    private final int maxStackSize;

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() { return maxStackSize; }

    /** Finds a material by name, in any case, with or without the "minecraft:" prefix; null if none. */
    public static Material matchMaterial(String name) {
        String key = name.trim().toUpperCase().replace("MINECRAFT:", "").replace(' ', '_');
        for (Material m : values()) {
            if (m.name().equals(key)) {
                return m;
            }
        }
        return null;
    }
}
