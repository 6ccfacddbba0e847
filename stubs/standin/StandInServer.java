// Stand-in for the host server: loads the plug-in as a server does and lets a person play it from a console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Two worlds, "world" and "world_nether", players who join by name with offline-mode UUIDs, ops who
 * hold every permission or the ones given them, the plug-in manager, the scheduler and the console in one class.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private record Handler(Listener listener, Method method, int priority) {}

    private record Task(long due, Runnable task) {}

    private final File root;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> online = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final List<World> worlds = List.of(world("world"), world("world_nether"));
    private final World world = worlds.get(0);
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) { print("console <- " + message); }

        @Override
        public boolean hasPermission(String name) { return true; }

        @Override
        public String getName() { return "CONSOLE"; }
    };
    private long tick;
    private boolean stopped;

    /** A server whose plugins/ folder lies in root. */
    public StandInServer(File root) {
        this.root = root;
        Bukkit.setServer(this);
    }

    /** Loads the plug-in of the class path from its plugin.yml, registers it and its commands, and enables it. */
    public JavaPlugin start() throws Exception {
        JavaPlugin plugin = new JavaPluginLoader(this).loadPlugin(new File(root, "plugins"));
        plugins.put(plugin.getDescription().getName(), plugin);
        plugin.getDescription().getCommands().forEach((name, aliases) -> {
            PluginCommand command = new PluginCommand(name, plugin);
            commands.put(name.toLowerCase(), command);
            aliases.forEach(alias -> commands.putIfAbsent(alias.toLowerCase(), command));
        });
        print("Enabling " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            print("Error occurred while enabling " + plugin.getDescription().getName() + ": " + e);
            e.printStackTrace(System.out);
        }
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.stopped && (line = in.readLine()) != null) {
            server.handle(line);
        }
        server.shutdown();
    }

    /** One console line: an action of the console, of a player or of a command block; then the due tasks run. */
    public void handle(String line) {
        String t = line.trim();
        String[] w = t.split(" +");
        try {
            if (t.isEmpty()) {
                return;
            } else if (t.startsWith("/")) {
                serverCommand(console, t.substring(1));
            } else if (w[0].equals("join")) {
                join(w[1]);
            } else if (w[0].equals("quit")) {
                quit(player(w[1]));
            } else if (w[0].equals("op") || w[0].equals("deop")) {
                // With a permission, only that one is given or taken.
                String grant = w[1].toLowerCase() + (w.length > 2 ? " " + w[2] : "");
                if (w[0].equals("op")) {
                    ops.add(grant);
                } else {
                    ops.remove(grant);
                }
                print(w[1] + (w[0].equals("op") ? " is an op" : " is no op") + (w.length > 2 ? " for " + w[2] : ""));
            } else if (w[0].equals("block")) {
                World in = getWorld(w[1]);
                int i = in != null ? 2 : 1;
                Location at = new Location(in != null ? in : world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]), 0, 0);
                serverCommand(new CommandBlock(at), t.substring(t.indexOf('/') + 1));
            } else if (w[0].equals("look")) {
                player(w[1]).look();
            } else if (w[1].startsWith("/")) {
                player(w[0]).performCommand(t.substring(t.indexOf('/') + 1));
            } else {
                player(w[0]).act(w[1], Arrays.copyOfRange(w, 2, w.length), t.substring(w[0].length() + 1 + w[1].length()).trim());
            }
        } catch (RuntimeException e) {
            print("Cannot do \"" + t + "\": " + e);
        }
        runTasks();
    }

    private StandInPlayer player(String name) {
        StandInPlayer p = online.get(name.toLowerCase());
        if (p == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return p;
    }

    public StandInPlayer join(String name) {
        if (online.containsKey(name.toLowerCase())) {
            throw new IllegalArgumentException(name + " is online already");
        }
        StandInPlayer p = new StandInPlayer(this, name, world.getSpawnLocation());
        online.put(name.toLowerCase(), p);
        print(name + " joins");
        // Bukkit fires login events before this one; here PlayerJoinEvent is the only event of a
        // join.
        PlayerJoinEvent event = new PlayerJoinEvent(p, ChatColor.COLOR_CHAR + "e" + name + " joined the game");
        callEvent(event);
        broadcastUnlessBlank(event.getJoinMessage());
        return p;
    }

    public void quit(StandInPlayer p) {
        PlayerQuitEvent event = new PlayerQuitEvent(p, ChatColor.COLOR_CHAR + "e" + p.getName() + " left the game");
        callEvent(event);
        online.remove(p.getName().toLowerCase());
        print(p.getName() + " leaves");
        broadcastUnlessBlank(event.getQuitMessage());
    }

    /** The host's own join, leave and death messages: none when a listener blanked them. */
    void broadcastUnlessBlank(String message) {
        if (message != null && !message.isEmpty()) {
            broadcastMessage(message);
        }
    }

    /** The console or a command block: ServerCommandEvent first, then the command as the event left it. */
    public void serverCommand(CommandSender sender, String command) {
        ServerCommandEvent event = new ServerCommandEvent(sender, command);
        callEvent(event);
        if (!event.isCancelled()) {
            dispatchCommand(sender, event.getCommand());
        }
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.COLOR_CHAR + "cAn internal error occurred while attempting to perform this command");
            e.printStackTrace(System.out);
            return false;
        }
    }

    /** Runs every scheduled task, the clock moving on to each one's tick. */
    public void runTasks() {
        // Bukkit waits each task's delay in ticks of about 50 ms; this stub runs every queued task
        // once the console line is done, earliest due tick first, tasks queued by running tasks
        // included, so delays only order tasks and never wait.
        while (!tasks.isEmpty()) {
            Task next = tasks.stream().min(Comparator.comparingLong(Task::due)).get();
            tasks.remove(next);
            tick = Math.max(tick, next.due());
            next.task().run();
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(tick + delay, task));
        return tasks.size();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // getMethods finds only public methods, inherited ones included; Bukkit also registers
        // non-public @EventHandler methods declared in the listener's class.
        for (Method m : listener.getClass().getMethods()) {
            EventHandler h = m.getAnnotation(EventHandler.class);
            if (h != null && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                handlers.add(new Handler(listener, m, h.priority().ordinal()));
            }
        }
        handlers.sort(Comparator.comparingInt(Handler::priority));
    }

    @Override
    public void callEvent(Event event) {
        // Every matching handler runs even after a handler cancelled the event; Bukkit skips
        // handlers marked ignoreCancelled for a cancelled event.
        for (Handler h : new ArrayList<>(handlers)) {
            if (h.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    h.method().invoke(h.listener(), event);
                } catch (InvocationTargetException e) {
                    print("Could not pass event " + event.getClass().getSimpleName() + " to " + h.listener().getClass().getSimpleName());
                    e.getCause().printStackTrace(System.out);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public Plugin getPlugin(String name) { return plugins.get(name); }

    @Override
    public PluginManager getPluginManager() { return this; }

    @Override
    public BukkitScheduler getScheduler() { return this; }

    @Override
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }

    @Override
    public StandInPlayer getPlayer(String name) { return online.get(name.toLowerCase()); }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        StandInPlayer p = getPlayer(name);
        return p != null ? p : offline(StandInPlayer.offlineId(name), name);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        return online.values().stream().filter(p -> p.getUniqueId().equals(id)).findFirst()
                .map(p -> (OfflinePlayer) p).orElseGet(() -> offline(id, null));
    }

    private static OfflinePlayer offline(UUID id, String name) {
        return new OfflinePlayer() {
            @Override
            public UUID getUniqueId() { return id; }

            @Override
            public String getName() { return name; }
        };
    }

    @Override
    public int broadcastMessage(String message) {
        print("broadcast: " + message);
        online.values().forEach(p -> p.receive(message));
        return online.size();
    }

    boolean hasPermission(String name, String permission) {
        return ops.contains(name.toLowerCase()) || ops.contains(name.toLowerCase() + " " + permission);
    }

    @Override
    public World getWorld(String name) { return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null); }

    @Override
    public List<World> getWorlds() { return worlds; }

    private static World world(String name) {
        return new World() {
            @Override
            public String getName() { return name; }

            @Override
            public Location getSpawnLocation() { return new Location(this, 0, 64, 0, 0, 0); }
        };
    }

    @Override
    public String getBukkitVersion() { return "1.16.5-R0.1-SNAPSHOT"; }

    @Override
    public ConsoleCommandSender getConsoleSender() { return console; }

    @Override
    public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    /** Disables the plug-ins and ends the console; the JVM goes on. */
    @Override
    public void shutdown() {
        if (!stopped) {
            stopped = true;
            for (Plugin plugin : plugins.values()) {
                plugin.onDisable();
            }
            print("Server stopped");
        }
    }

    public boolean isStopped() { return stopped; }

    /** Every line that a person would see, colour codes left out. */
    static void print(String line) {
        System.out.println(ChatColor.stripColor(line));
    }

    private static final class CommandBlock implements BlockCommandSender {
        private final Location at;

        CommandBlock(Location at) {
            this.at = at;
        }

        @Override
        public org.bukkit.block.Block getBlock() { return () -> at; }

        @Override
        public void sendMessage(String message) { print("command block at " + at.getX() + " " + at.getY() + " " + at.getZ() + " <- " + message); }

        @Override
        public boolean hasPermission(String name) { return true; }

        @Override
        public String getName() { return "@"; }
    }
}
