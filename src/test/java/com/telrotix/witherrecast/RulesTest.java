package com.telrotix.witherrecast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest extends PluginTest {

    @Test // no permission, a wrong argument count, a player who is not online
    void refusals() throws Exception {
        steve();
        join("Alex", false);
        assertEquals(lang("noperm"), say("Alex /home"));
        assertEquals(lang("noperm"), say("Alex /heal Steve"));
        assertEquals(lang("sethomeusage"), say("Steve /sethome"));
        assertEquals(lang("backusage"), say("Steve /back a b"));
        assertEquals(lang("noconnected"), say("Steve /heal Nobody"));
        assertEquals(lang("noconnected"), say("Steve /tp Nobody"));
    }

    @Test // a player-only command from the console or a command block; a console command that needs a player argument
    void remoteSenders() throws Exception {
        steve();
        assertTrue(console("/home").contains(lang("noremote")));
        assertTrue(console("block 1 2 3 /sethome x").contains("command block at 1.0 2.0 3.0 <- " + lang("noremote")));
        assertTrue(console("/heal").contains(lang("healusage")));
        assertTrue(console("/heal Steve").contains(lang("otherheal", "Steve")));
    }

    @Test // tp: ~ keeps a coordinate, a coordinate that is no number gives the usage
    void tpCoordinates() throws Exception {
        StandInPlayer steve = steve();
        run("Steve /tp 5 70 5", "Steve /tp ~ 80 ~");
        assertEquals("5.0 80.0 5.0", at(steve));
        assertEquals(lang("tpusage"), say("Steve /tp 1 x 3"));
        assertEquals(lang("tpusage"), say("Steve /tp Steve 1 x 3"));
        assertEquals("5.0 80.0 5.0", at(steve));
    }

    @Test // a speed outside -1..1, or no number
    void speedOutOfRange() throws Exception {
        StandInPlayer steve = steve();
        join("Alex", false);
        assertEquals(lang("flyspeedusage"), say("Steve /flyspeed 2"));
        assertEquals(lang("walkspeedusage"), say("Steve /walkspeed Alex 5"));
        assertEquals(lang("walkspeedusage"), say("Steve /walkspeed Alex fast"));
        assertEquals(lang("noconnected"), say("Steve /flyspeed fast"));
        assertEquals(0.1f, steve.getFlySpeed());
    }

    @Test // homes: the limit, names of 16 characters at most, no duplicate, a missing one
    void homeRules() throws Exception {
        start("maxhouses: 2");
        join("Steve", true);
        assertEquals(lang("toolong"), say("Steve /sethome abcdefghijklmnopq"));
        assertEquals(lang("homec"), say("Steve /sethome abcdefghijklmnop"));
        assertEquals(lang("halreadyex"), say("Steve /sethome abcdefghijklmnop"));
        assertEquals(lang("homec"), say("Steve /sethome two"));
        assertEquals(lang("overmaxhouses"), say("Steve /sethome three"));
        assertEquals(lang("homedoesntexist"), say("Steve /home three"));
        assertEquals(lang("homedoesntexist"), say("Steve /delhome three"));
    }

    @Test // warps: 16 characters at most, no duplicate, a missing one
    void warpRules() throws Exception {
        steve();
        assertEquals(lang("toolong"), say("Steve /setwarp abcdefghijklmnopq"));
        assertEquals(lang("warpc"), say("Steve /setwarp w"));
        assertEquals(lang("warpalreadyex"), say("Steve /setwarp w"));
        assertEquals(lang("warpdoesntexist"), say("Steve /warp x"));
        assertEquals(lang("warpdoesntexist"), say("Steve /warp x Steve"));
        assertEquals(lang("warpdoesntexist"), say("Steve /delwarp x"));
    }

    @Test // tpaccept and tpadeny without a request; a tpa to a player who may not accept
    void tpaRules() throws Exception {
        steve();
        join("Alex", false);
        assertEquals(lang("notpapetition"), say("Steve /tpaccept"));
        assertEquals(lang("notpapetition"), say("Steve /tpadeny"));
        assertEquals(lang("notpacceptp1"), say("Steve /tpa Alex"));
    }

    @Test // gamemode by number and by name; an unknown mode gives the usage
    void gamemodeArguments() throws Exception {
        StandInPlayer steve = steve();
        run("Steve /gamemode 2");
        assertEquals("ADVENTURE", steve.getGameMode().name());
        run("Steve /gamemode creative");
        assertEquals("CREATIVE", steve.getGameMode().name());
        assertEquals(lang("gmusage"), say("Steve /gamemode 4"));
        assertEquals(lang("gmusage"), say("Steve /gamemode Creative"));
        assertTrue(console("/gamemode 0").contains(lang("gmusage")));
    }

    @Test // with actionbar, short answers go to the action bar, longer ones than actionbarmaxlength and /gc to the chat
    void actionBarLength() throws Exception {
        start("actionbar: true", "actionbarmaxlength: 20");
        join("Steve", true);
        assertTrue(console("Steve /tpaccept").contains("Steve <- " + lang("notpapetition")));
        assertTrue(console("Steve /sethome b").contains("Steve <- [ACTION_BAR] " + lang("homec")));
        assertTrue(console("Steve /gc").contains("Steve <- .::"));
    }

    @Test // a config file missing keys gets them appended: nested keys and lists load back
    void mergeConfig() throws Exception {
        start("sql:", "  database: mine", "kitlist:", "- DIAMOND");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(folder().resolve("config.yml").toFile());
        assertEquals("mine 3306 127.0.0.1", config.getString("sql.database") + " " + config.getString("sql.port") + " " + config.getString("sql.ip"));
        assertEquals(List.of("DIAMOND"), config.get("kitlist"));
        assertTrue(Files.exists(folder().resolve("mine.db")));
    }

    @Test // players, homes and warps read back from SQLite after a restart, as the casts expect
    void sqliteReadBack() throws Exception {
        StandInPlayer steve = steve();
        run("Steve /tp 1.5 70 -2.25 90.5 10", "Steve /sethome base", "Steve /setwarp w");
        restart();
        steve = join("Steve", true);
        run("Steve /home base");
        assertEquals("1.5 70.0 -2.25 90.5 10.0", at(steve) + " " + steve.getLocation().getYaw() + " " + steve.getLocation().getPitch());
        run("Steve /tp 0 0 0", "Steve /warp w");
        assertEquals("1.5 70.0 -2.25", at(steve));
        assertEquals(0.0, ((WitherRecast) server.getPlugin("WitherRecast")).getPlayerData().get(steve.getUniqueId()).getMoney());
    }
}
