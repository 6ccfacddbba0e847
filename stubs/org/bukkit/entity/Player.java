// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public interface Player extends OfflinePlayer, CommandSender, LivingEntity {
    String getDisplayName();

    Location getLocation();

    World getWorld();

    boolean teleport(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    /** Health from 0 to 20; 0 kills the player. */
    void setHealth(double health);

    void setFoodLevel(int food);

    void setGameMode(GameMode mode);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    /** From -1 to 1, else IllegalArgumentException. */
    void setFlySpeed(float speed);

    /** From -1 to 1, else IllegalArgumentException. */
    void setWalkSpeed(float speed);

    Location getBedSpawnLocation();

    PlayerInventory getInventory();

    Inventory getEnderChest();

    void openInventory(Inventory inventory);

    void updateInventory();

    void kickPlayer(String message);

    boolean performCommand(String command);

    void chat(String message);

    void hidePlayer(Plugin plugin, Player player);

    void showPlayer(Plugin plugin, Player player);

    Spigot spigot();

    /**
     * Abstract here, so every player object must implement sendMessage itself; in Bukkit this
     * nested class is concrete, and its sendMessage throws UnsupportedOperationException unless
     * the server overrides it.
     */
    abstract class Spigot {
        public abstract void sendMessage(ChatMessageType position, BaseComponent... components);
    }
}
