/*
 * Binds each plugin command name to a freshly created executor object, handing the shared mutable
 * state to the commands that need it. The teleport-request map is given to the three request
 * commands so that a request stored by one is visible to the others. The player map goes to the
 * teleport command, and the vanished-player list goes to the vanish command. Each executor is
 * created once and then serves every sender for the life of the plugin.
 */
package com.telrotix.witherrecast.methods;

import com.telrotix.witherrecast.commands.About;
import com.telrotix.witherrecast.commands.Announce;
import com.telrotix.witherrecast.commands.Back;
import com.telrotix.witherrecast.commands.Bed;
import com.telrotix.witherrecast.commands.ClearChat;
import com.telrotix.witherrecast.commands.DelHome;
import com.telrotix.witherrecast.commands.DelWarp;
import com.telrotix.witherrecast.commands.EnderChest;
import com.telrotix.witherrecast.commands.Flogin;
import com.telrotix.witherrecast.commands.Flogout;
import com.telrotix.witherrecast.commands.Fly;
import com.telrotix.witherrecast.commands.FlySpeed;
import com.telrotix.witherrecast.commands.Food;
import com.telrotix.witherrecast.commands.GC;
import com.telrotix.witherrecast.commands.Gamemode;
import com.telrotix.witherrecast.commands.Hat;
import com.telrotix.witherrecast.commands.Heal;
import com.telrotix.witherrecast.commands.Home;
import com.telrotix.witherrecast.commands.Inventory;
import com.telrotix.witherrecast.commands.LiteAnnounce;
import com.telrotix.witherrecast.commands.Lobby;
import com.telrotix.witherrecast.commands.Rename;
import com.telrotix.witherrecast.commands.Repair;
import com.telrotix.witherrecast.commands.SetHome;
import com.telrotix.witherrecast.commands.SetLobby;
import com.telrotix.witherrecast.commands.SetWarp;
import com.telrotix.witherrecast.commands.Skull;
import com.telrotix.witherrecast.commands.Stop;
import com.telrotix.witherrecast.commands.Sudo;
import com.telrotix.witherrecast.commands.Suicide;
import com.telrotix.witherrecast.commands.Tp;
import com.telrotix.witherrecast.commands.Tpa;
import com.telrotix.witherrecast.commands.Tpaccept;
import com.telrotix.witherrecast.commands.Tpadeny;
import com.telrotix.witherrecast.commands.Tpall;
import com.telrotix.witherrecast.commands.Vanish;
import com.telrotix.witherrecast.commands.WalkSpeed;
import com.telrotix.witherrecast.commands.Warp;
import com.telrotix.witherrecast.obj.WitherPlayer;

import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LoadCommands {

    private LoadCommands() {}

    /**
     * Every name used here must be declared in the plugin description, because Bukkit's getCommand
     * returns null for undeclared names and the following setExecutor call would then throw,
     * leaving the later commands unbound. The tpa, hpmap and vanishedl arguments are stored by
     * reference in the executors, so the caller must keep these same instances alive and pass them
     * to LoadEvents.loadEvents as well if listeners are to see the same entries. The method should
     * run once during enabling, after the plugin is fully loaded.
     */
    public static void loadCommands(JavaPlugin plugin, Map<Player, Player> tpa, Map<Object, WitherPlayer> hpmap, List<Player> vanishedl) {
        //Commands
        plugin.getCommand("WitherRecast").setExecutor(new About(plugin));
        plugin.getCommand("Setlobby").setExecutor(new SetLobby());
        plugin.getCommand("GameMode").setExecutor(new Gamemode());
        plugin.getCommand("Food").setExecutor(new Food());
        plugin.getCommand("Heal").setExecutor(new Heal());
        plugin.getCommand("Suicide").setExecutor(new Suicide());
        plugin.getCommand("Hat").setExecutor(new Hat());
        plugin.getCommand("Lobby").setExecutor(new Lobby());
        plugin.getCommand("Back").setExecutor(new Back());
        plugin.getCommand("Fly").setExecutor(new Fly());
        // The teleport command receives the player map, presumably so it can read or update
        // per-player data kept there.
        plugin.getCommand("Tp").setExecutor(new Tp(hpmap));
        plugin.getCommand("SetHome").setExecutor(new SetHome());
        plugin.getCommand("Home").setExecutor(new Home());
        plugin.getCommand("DelHome").setExecutor(new DelHome());
        plugin.getCommand("SetWarp").setExecutor(new SetWarp());
        plugin.getCommand("Warp").setExecutor(new Warp());
        plugin.getCommand("DelWarp").setExecutor(new DelWarp());
        // Tpa, Tpaccept and Tpadeny all receive the same map object, so a pending request written
        // by one can be read or removed by the others.
        plugin.getCommand("Tpa").setExecutor(new Tpa(tpa));
        plugin.getCommand("Tpaccept").setExecutor(new Tpaccept(tpa));
        plugin.getCommand("Tpadeny").setExecutor(new Tpadeny(tpa));
        plugin.getCommand("Clearchat").setExecutor(new ClearChat());
        plugin.getCommand("Skull").setExecutor(new Skull());
        plugin.getCommand("Stop").setExecutor(new Stop());
        plugin.getCommand("Tpall").setExecutor(new Tpall());
        plugin.getCommand("Bed").setExecutor(new Bed());
        plugin.getCommand("Repair").setExecutor(new Repair());
        plugin.getCommand("Inventory").setExecutor(new Inventory());
        plugin.getCommand("Enderchest").setExecutor(new EnderChest());
        plugin.getCommand("Rename").setExecutor(new Rename());
        plugin.getCommand("Flyspeed").setExecutor(new FlySpeed());
        plugin.getCommand("Walkspeed").setExecutor(new WalkSpeed());
        plugin.getCommand("Announce").setExecutor(new Announce());
        plugin.getCommand("Liteannounce").setExecutor(new LiteAnnounce());
        plugin.getCommand("Flogin").setExecutor(new Flogin());
        plugin.getCommand("Flogout").setExecutor(new Flogout());
        // Vanish gets both the shared vanished list, which the item-pickup and join and leave
        // listeners also read, and the plugin, which it may need for scheduling or for hiding
        // players.
        plugin.getCommand("vanish").setExecutor(new Vanish(vanishedl,plugin));
        plugin.getCommand("sudo").setExecutor(new Sudo());
        // Commands without constructor arguments keep no state shared with the rest of the plugin
        // through this method.
        plugin.getCommand("gc").setExecutor(new GC());
    }

}
