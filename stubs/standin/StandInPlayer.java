// Stand-in for the host server's player: keeps a player's state and prints what the player would see or feel.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.Plugin;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID id;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final Inventory enderChest = new Inventory(27);
    private final List<String> received = new ArrayList<>();
    private final Set<UUID> hidden = new HashSet<>();
    private Location location;
    private Location bed;
    private double health = 20;
    private int food = 20;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private float flySpeed = 0.1f;
    private float walkSpeed = 0.2f;

    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.id = offlineId(name);
        this.location = location;
    }

    /** The UUID of an offline-mode server: derived from the name, so the same name always gets it. */
    static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The console's player verbs: give, sleep, die, sign, pickup. */
    void act(String verb, String[] args, String rest) {
        switch (verb) {
            case "give" -> {
                ItemStack item = new ItemStack(material(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 1);
                if (args.length > 2) {
                    Damageable meta = (Damageable) item.getItemMeta();
                    meta.setDamage(Integer.parseInt(args[2]));
                    item.setItemMeta(meta);
                }
                inventory.addItem(item);
                StandInServer.print(name + " gets " + item);
            }
            case "sleep" -> {
                bed = location;
                StandInServer.print(name + " sleeps: the bed spawn is " + bed);
            }
            case "die" -> setHealth(0);
            case "sign" -> {
                String[] lines = Arrays.copyOf((rest + "|||").split("\\|", -1), 4);
                server.callEvent(new SignChangeEvent(this, lines));
                System.out.println(name + " writes a sign: " + String.join(" | ", lines));
            }
            case "pickup" -> {
                ItemStack item = new ItemStack(material(args[0]));
                EntityPickupItemEvent event = new EntityPickupItemEvent(this);
                server.callEvent(event);
                if (event.isCancelled()) {
                    StandInServer.print(name + " does not pick up " + item);
                } else {
                    inventory.addItem(item);
                    StandInServer.print(name + " picks up " + item);
                }
            }
            default -> throw new IllegalArgumentException("unknown action " + verb);
        }
    }

    private static Material material(String name) {
        Material m = Material.matchMaterial(name);
        if (m == null) {
            throw new IllegalArgumentException("no material " + name);
        }
        return m;
    }

    void look() {
        StandInServer.print(name + ": at " + location + ", " + gameMode + ", health " + health + ", food " + food
                + ", may fly " + allowFlight + ", fly speed " + flySpeed + ", walk speed " + walkSpeed
                + ", hand " + inventory.getItemInMainHand() + ", helmet " + inventory.getHelmet() + ", inventory " + inventory);
    }

    /** A chat line that reached this player, kept for tests and printed. */
    void receive(String message) {
        received.add(ChatColor.stripColor(message));
    }

    /** Every chat and action-bar message this player got, colour codes left out. */
    public List<String> received() { return received; }

    public double getHealth() { return health; }

    public int getFoodLevel() { return food; }

    public GameMode getGameMode() { return gameMode; }

    public float getFlySpeed() { return flySpeed; }

    public float getWalkSpeed() { return walkSpeed; }

    public boolean canSee(Player other) { return !hidden.contains(other.getUniqueId()); }

    @Override
    public UUID getUniqueId() { return id; }

    @Override
    public String getName() { return name; }

    @Override
    public String getDisplayName() { return name; }

    @Override
    public void sendMessage(String message) {
        receive(message);
        StandInServer.print(name + " <- " + message);
    }

    @Override
    public boolean hasPermission(String permission) { return server.hasPermission(name, permission); }

    @Override
    public Location getLocation() { return location; }

    @Override
    public World getWorld() { return location.getWorld(); }

    @Override
    public boolean teleport(Location to) {
        // Bukkit fires PlayerTeleportEvent and returns false when a listener cancels it; this stub
        // fires no event and always succeeds.
        location = to;
        StandInServer.print(name + " is teleported to " + to);
        return true;
    }

    @Override
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        StandInServer.print(name + " hears " + sound);
    }

    @Override
    public void setHealth(double value) {
        // The upper bound is fixed at 20 here, while Bukkit checks the value against the player's
        // max health.
        if (value < 0 || value > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20, not " + value);
        }
        health = value;
        StandInServer.print(name + " has health " + value);
        // Bukkit shows a death screen and respawns the player only when the player asks; this stub
        // fires the death event, resets health and food, moves the player and fires the respawn
        // event at once, and nothing is dropped from the inventory.
        if (value == 0) {
            PlayerDeathEvent death = new PlayerDeathEvent(this, name + " died");
            server.callEvent(death);
            server.broadcastUnlessBlank(death.getDeathMessage());
            health = 20;
            food = 20;
            location = bed != null ? bed : server.getWorlds().get(0).getSpawnLocation();
            StandInServer.print(name + " respawns at " + location);
            server.callEvent(new PlayerRespawnEvent(this));
        }
    }

    @Override
    public void setFoodLevel(int value) {
        food = value;
        StandInServer.print(name + " has food " + value);
    }

    @Override
    public void setGameMode(GameMode mode) {
        // No PlayerGameModeChangeEvent is fired here, unlike Bukkit, so no listener can cancel the
        // change.
        gameMode = mode;
        StandInServer.print(name + " is in game mode " + mode);
    }

    @Override
    public boolean getAllowFlight() { return allowFlight; }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        StandInServer.print(name + (flight ? " may fly" : " may not fly"));
    }

    @Override
    public void setFlySpeed(float speed) {
        flySpeed = checkSpeed(speed);
        StandInServer.print(name + " has fly speed " + speed);
    }

    @Override
    public void setWalkSpeed(float speed) {
        walkSpeed = checkSpeed(speed);
        StandInServer.print(name + " has walk speed " + speed);
    }

    private static float checkSpeed(float speed) {
        if (speed < -1 || speed > 1) {
            throw new IllegalArgumentException(speed + " is too " + (speed < -1 ? "low" : "high") + ": from -1 to 1");
        }
        return speed;
    }

    @Override
    public Location getBedSpawnLocation() { return bed; }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public Inventory getEnderChest() { return enderChest; }

    @Override
    public void openInventory(Inventory opened) {
        StandInServer.print(name + " opens " + (opened == enderChest ? "the own ender chest" : opened instanceof PlayerInventory
                ? ((PlayerInventory) opened).getHolder().getName() + "'s inventory" : "an inventory") + ": " + opened);
    }

    @Override
    public void updateInventory() {}

    @Override
    public void kickPlayer(String message) {
        // Bukkit fires PlayerKickEvent before the player leaves; here the player goes straight to
        // the quit event.
        StandInServer.print(name + " is kicked: " + message);
        server.quit(this);
    }

    @Override
    public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

    @Override
    public void chat(String message) {
        // Bukkit fires chat or command-preprocess events for this; this stub fires neither and
        // only dispatches the command or broadcasts the line.
        if (message.startsWith("/")) {
            performCommand(message.substring(1));
        } else {
            server.broadcastMessage("<" + name + "> " + message);
        }
    }

    @Override
    public void hidePlayer(Plugin plugin, Player other) {
        if (other == this) {
            return;
        }
        hidden.add(other.getUniqueId());
        StandInServer.print(other.getName() + " is hidden from " + name);
    }

    @Override
    public void showPlayer(Plugin plugin, Player other) {
        if (other == this) {
            return;
        }
        hidden.remove(other.getUniqueId());
        StandInServer.print(other.getName() + " is shown to " + name);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                String text = BaseComponent.toLegacyText(components);
                receive(text);
                StandInServer.print(name + " <- [" + position + "] " + text);
            }
        };
    }
}
