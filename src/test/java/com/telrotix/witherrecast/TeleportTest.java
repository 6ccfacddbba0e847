/*
 * Sends each movement command as a chat line of the form "Name /command args" and checks both the
 * reply, against lang keys with player names filled in, and where the players end up. Positions
 * are compared as the "x y z" text that at gives. Steve and Alex both begin at 0 64 0. Where a
 * check needs a player to have moved, the test first sends the player somewhere else, often 0 0 0,
 * so the check cannot pass with the player standing still.
 */
package com.telrotix.witherrecast;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** The commands that move players: lobby, back, tp, homes, warps, tpa, tpall, bed. */
class TeleportTest extends PluginTest {

    @Test // C2 /setlobby
    void c2SetLobby() throws Exception {
        steve();
        run("Steve /tp 10 70 10");
        assertEquals(lang("lobbyset"), say("Steve /setlobby"));
        YamlConfiguration lobby = YamlConfiguration.loadConfiguration(folder().resolve("lobby.yml").toFile());
        // The saved coordinates are doubles read back as text, so the tp to 10 70 10 shows as
        // "10.0" and "70.0".
        assertEquals("world 10.0 70.0", lobby.getString("lobby.world") + " " + lobby.getString("lobby.x") + " " + lobby.getString("lobby.y"));
    }

    @Test // C3 /lobby [player]
    void c3Lobby() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        assertEquals(lang("lobby"), say("Steve /lobby"));
        // With no lobby saved, /lobby leaves Steve at 0 64 0, the spot he joined at.
        assertEquals("0.0 64.0 0.0", at(steve));
        // The tp back to 0 64 0 before /lobby means the next check passes only if /lobby moves him
        // to the saved 10 70 10.
        run("Steve /tp 10 70 10", "Steve /setlobby", "Steve /tp 0 64 0", "Steve /lobby");
        assertEquals("10.0 70.0 10.0", at(steve));
        assertEquals(lang("otherlobby", "Alex"), say("Steve /lobby Alex"));
        assertEquals("10.0 70.0 10.0", at(alex));
    }

    @Test // C9 /back [player]
    void c9Back() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        // /back returns Steve from 5 64 5 to 0 64 0, the spot the tp took him from.
        run("Steve /tp 5 64 5", "Steve /back");
        assertEquals("0.0 64.0 0.0", at(steve));
        run("Steve /tp Alex 7 64 7");
        // Steve moved Alex to 7 64 7 with his tp, so /back Alex takes Alex to 0 64 0, the spot he
        // left.
        assertEquals(lang("otherback", "Alex"), say("Steve /back Alex"));
        assertEquals("0.0 64.0 0.0", at(alex));
    }

    @Test // C11 /tp PLAYER | X Y Z [YAW PITCH] | PLAYER PLAYER | PLAYER X Y Z [YAW PITCH]
    void c11Tp() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        run("Steve /tp 1 2 3 90 10");
        // The fourth number sets the yaw, 90 here; the fifth, pitch 10, is not checked.
        assertEquals("1.0 2.0 3.0 90.0", at(steve) + " " + steve.getLocation().getYaw());
        run("Steve /tp Alex");
        assertEquals("0.0 64.0 0.0", at(steve));
        // The ~ keeps Alex's current y of 64, so he lands at 7 64 9.
        assertEquals(lang("plteleported", "Alex"), say("Steve /tp Alex 7 ~ 9"));
        assertEquals("7.0 64.0 9.0", at(alex));
        // With two names the first player goes to the second, so Steve lands on Alex at 7 64 9.
        run("Steve /tp Steve Alex");
        assertEquals("7.0 64.0 9.0", at(steve));
        run("Steve /tp Alex 1 1 1 45 0");
        assertEquals(45.0f, alex.getLocation().getYaw());
    }

    @Test // C12 /sethome NAME
    void c12SetHome() throws Exception {
        steve();
        assertEquals(lang("homec"), say("Steve /sethome base"));
    }

    @Test // C13 /home, /home NAME
    void c13Home() throws Exception {
        StandInPlayer steve = steve();
        assertEquals(lang("emptyhouse"), say("Steve /home"));
        run("Steve /tp 3 70 3", "Steve /sethome base", "Steve /sethome mine", "Steve /tp 0 0 0");
        // The names follow the homelist text, comma separated, here base then mine.
        assertEquals(lang("homelist") + " base, mine", say("Steve /home"));
        // Steve is at 0 0 0 after the earlier tp, so ending at 3 70 3 shows that /home base moved
        // him.
        run("Steve /home base");
        assertEquals("3.0 70.0 3.0", at(steve));
    }

    @Test // C14 /delhome NAME
    void c14DelHome() throws Exception {
        steve();
        run("Steve /sethome base");
        assertEquals(lang("homedel"), say("Steve /delhome base"));
        assertEquals(lang("emptyhouse"), say("Steve /home"));
    }

    @Test // C15 /setwarp NAME
    void c15SetWarp() throws Exception {
        steve();
        assertEquals(lang("warpc"), say("Steve /setwarp spawn"));
    }

    @Test // C16 /warp NAME, /warp, /warp WARP PLAYER
    void c16Warp() throws Exception {
        StandInPlayer steve = steve();
        StandInPlayer alex = join("Alex", false);
        assertEquals(lang("emptywarp"), say("Steve /warp"));
        // Both warps are set at 8 65 8, and the last tp to 0 0 0 lets /warp w1 prove the move.
        run("Steve /tp 8 65 8", "Steve /setwarp w1", "Steve /setwarp w2", "Steve /tp 0 0 0", "Steve /warp w1");
        assertEquals("8.0 65.0 8.0", at(steve));
        assertEquals(lang("warplist") + " w1, w2", say("Steve /warp"));
        // lang fills in only the player name, so the %warp% placeholder is replaced by hand with
        // w2.
        assertEquals(lang("otherwarp", "Alex").replace("%warp%", "w2"), say("Steve /warp w2 Alex"));
        assertEquals("8.0 65.0 8.0", at(alex));
    }

    @Test // C17 /delwarp NAME
    void c17DelWarp() throws Exception {
        steve();
        run("Steve /setwarp w1");
        assertEquals(lang("warpdel"), say("Steve /delwarp w1"));
        assertEquals(lang("emptywarp"), say("Steve /warp"));
    }

    @Test // C18 /tpa PLAYER
    void c18Tpa() throws Exception {
        steve();
        join("Alex", true);
        assertEquals(lang("tpasent"), say("Steve /tpa Alex"));
        // last reads the newest message Alex got, the request notice naming Steve.
        assertEquals(lang("tpareceived", "Steve"), last("Alex"));
    }

    @Test // C19 /tpaccept
    void c19Tpaccept() throws Exception {
        StandInPlayer steve = steve();
        join("Alex", true);
        // Alex moves to 20 64 20 first, so the accept is seen in Steve, the asker, arriving there.
        run("Alex /tp 20 64 20", "Steve /tpa Alex");
        assertEquals(lang("tpateleported", "Steve"), say("Alex /tpaccept"));
        assertEquals("20.0 64.0 20.0", at(steve));
    }

    @Test // C20 /tpadeny
    void c20Tpadeny() throws Exception {
        steve();
        join("Alex", true);
        run("Steve /tpa Alex");
        assertEquals(lang("tpadeny"), say("Alex /tpadeny"));
        // After the deny, no request is left, so /tpaccept finds none.
        assertEquals(lang("notpapetition"), say("Alex /tpaccept"));
    }

    @Test // C24 /tpall
    void c24Tpall() throws Exception {
        steve();
        // Alex joins with false and is still brought to Steve at 30 64 30.
        StandInPlayer alex = join("Alex", false);
        run("Steve /tp 30 64 30");
        assertEquals(lang("tpall"), say("Steve /tpall"));
        assertEquals("30.0 64.0 30.0", at(alex));
    }

    @Test // C25 /bed
    void c25Bed() throws Exception {
        StandInPlayer steve = steve();
        assertEquals(lang("nobed"), say("Steve /bed"));
        // The sleep step at 4 64 4 sets the spot that /bed brings Steve back to from 0 0 0.
        run("Steve /tp 4 64 4", "Steve sleep", "Steve /tp 0 0 0", "Steve /bed");
        assertEquals("4.0 64.0 4.0", at(steve));
    }
}
