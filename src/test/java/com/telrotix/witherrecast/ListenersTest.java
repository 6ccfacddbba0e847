package com.telrotix.witherrecast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Location;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** The listeners of joins, leaves, deaths, respawns, signs, command blocks and pick-ups. */
class ListenersTest extends PluginTest {

    String nick(StandInPlayer p) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + folder().resolve("witherrecast.db"));
             PreparedStatement q = c.prepareStatement("select nick from Player where uuid = ?")) {
            q.setString(1, p.getUniqueId().toString());
            ResultSet rs = q.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    @Test // E1 first join: record stored, welcome, lobby, kit
    void e1FirstJoin() throws Exception {
        StandInPlayer steve = steve();
        assertEquals("Steve", nick(steve));
        assertTrue(out().contains("broadcast: " + lang("welcome", "Steve")));
        assertEquals(Material.BREAD, steve.getInventory().getItemInMainHand().getType());
        assertEquals("First sword", steve.getInventory().getStorageContents()[1].getItemMeta().getDisplayName().substring(2));
        run("Steve /tp 10 70 10", "Steve /setlobby");
        StandInPlayer alex = join("Alex", false);
        assertEquals("10.0 70.0 10.0", at(alex));
    }

    @Test // E2 joining again: the stored record, a changed name stored, vanished players hidden from the newcomer
    void e2JoinAgain() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        run("Steve /vanish", "quit Alex");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + folder().resolve("witherrecast.db"));
             PreparedStatement u = c.prepareStatement("update Player set nick = ? where uuid = ?")) {
            u.setString(1, "OldName");
            u.setString(2, alex.getUniqueId().toString());
            u.executeUpdate();
        }
        assertFalse(console("join Alex").contains("Welcome"));
        alex = player("Alex");
        assertEquals("[]", alex.getInventory().toString());
        assertEquals("Alex", nick(alex));
        assertFalse(alex.canSee(steve));
    }

    @Test // E3 the join message to everyone, the host's own blanked
    void e3JoinMessage() throws Exception {
        steve();
        join("Alex", false);
        assertEquals(lang("joinmessage", "Alex"), last("Steve"));
        assertFalse(out().contains("joined the game"));
    }

    @Test // E4 the leave message to everyone, the host's own blanked
    void e4LeaveMessage() throws Exception {
        steve();
        join("Alex", false);
        run("quit Alex");
        assertEquals(lang("leavemessage", "Alex"), last("Steve"));
        assertFalse(out().contains("left the game"));
    }

    @Test // E5 leaving clears the tpa request, the vanish entry and the cached record
    void e5LeaveClears() throws Exception {
        StandInPlayer steve = steve();
        join("Alex", true);
        run("Alex /tpa Steve", "Steve /vanish");
        WitherRecast plugin = (WitherRecast) server.getPlugin("WitherRecast");
        assertEquals("1 1 true", plugin.tpa.size() + " " + plugin.vanishedp.size() + " " + plugin.getPlayerData().containsKey(steve.getUniqueId()));
        run("quit Steve");
        assertEquals("0 0 false", plugin.tpa.size() + " " + plugin.vanishedp.size() + " " + plugin.getPlayerData().containsKey(steve.getUniqueId()));
    }

    @Test // E6 death: deathinfo, deathmessage to everyone, the spot kept for /back
    void e6Death() throws Exception {
        StandInPlayer steve = steve();
        join("Alex", false);
        run("Steve /tp 12 40 12", "Steve die");
        assertTrue(steve.received().contains(lang("deathinfo")));
        assertEquals(lang("deathmessage", "Steve"), last("Alex"));
        assertFalse(out().contains("broadcast: Steve died"));
        run("Steve /back");
        assertEquals("12.0 40.0 12.0", at(steve));
    }

    @Test // E7 respawn: to the lobby five ticks later
    void e7Respawn() throws Exception {
        StandInPlayer steve = steve();
        run("Steve die");
        assertEquals("0.0 64.0 0.0", at(steve));
        run("Steve /tp 10 70 10", "Steve /setlobby", "Steve /tp 0 64 0", "Steve die");
        assertEquals("10.0 70.0 10.0", at(steve));
    }

    @Test // E8 a sign's colour codes for witherrecast.coloredsign
    void e8SignColors() throws Exception {
        steve();
        join("Alex", false);
        assertTrue(console("Steve sign &aHi|&bthere||").contains("Steve writes a sign: \u00A7aHi | \u00A7bthere |  | "));
        assertTrue(console("Alex sign &aHi|||").contains("Alex writes a sign: &aHi"));
    }

    @Test // E9 @p in a command block's command becomes the nearest player's name
    void e9NearestPlayer() throws Exception {
        steve();
        StandInPlayer alex = join("Alex", false);
        run("Steve /tp Alex 100 64 100", "block 95 64 95 /tp @p 1 2 3");
        assertEquals("1.0 2.0 3.0", at(alex));
        // Only players in the command block's world count.
        alex.teleport(new Location(server.getWorld("world_nether"), 100, 64, 100, 0, 0));
        run("block world_nether 1 64 1 /tp @p 5 6 7");
        assertEquals("5.0 6.0 7.0", at(alex));
    }

    @Test // E10 a vanished player picks up nothing
    void e10VanishedPickup() throws Exception {
        StandInPlayer steve = steve();
        run("Steve /vanish", "Steve pickup DIAMOND");
        assertFalse(steve.getInventory().toString().contains("DIAMOND"));
        run("Steve /vanish", "Steve pickup DIAMOND");
        assertTrue(steve.getInventory().toString().contains("DIAMOND x1"));
    }
}
