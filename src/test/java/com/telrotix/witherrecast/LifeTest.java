/*
 * Checks how the plug-in starts, checks for updates, stops and picks a language. It does this by
 * reading the files and the SQLite database left in the plug-in folder and the console output.
 * restart reuses the same folder, so files written between starts are what the next start reads.
 */
package com.telrotix.witherrecast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.UpdateServer;

/** The plug-in's life: enable, update status, disable, language. */
class LifeTest extends PluginTest {

    @Test // L1 enable: files, tables, commands, banner; a second enable keeps values and appends missing keys
    void l1Enable() throws Exception {
        start("maxhouses: 7");
        for (String f : List.of("chat-config.yml", "config.yml", "lobby.yml", "permissions-config.yml", "portals.yml",
                "security-config.yml", "worlds-config.yml", "worlds.yml", "economy-config.yml", "lang/en_US.yml", "lang/es_ES.yml")) {
            assertTrue(Files.exists(folder().resolve(f)), f);
        }
        List<String> tables = new ArrayList<>();
        // Lists every table in the SQLite file through sqlite_master.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + folder().resolve("witherrecast.db"));
             ResultSet rs = c.createStatement().executeQuery("select name from sqlite_master where type = 'table'")) {
            while (rs.next()) {
                tables.add(rs.getString(1));
            }
        }
        assertTrue(tables.containsAll(List.of("Player", "Casas", "Warps", "Banlist", "Bannedips", "Muted", "Verified", "Reports")), tables.toString());
        var commands = server.getPlugin("WitherRecast").getDescription().getCommands().keySet();
        // Every one of the 38 commands declared for the plug-in must have an executor registered.
        assertEquals(38, commands.size());
        commands.forEach(name -> assertNotNull(server.getPluginCommand(name).getExecutor(), name));
        assertTrue(out().contains("1.0.0 Loaded"));

        YamlConfiguration config = YamlConfiguration.loadConfiguration(folder().resolve("config.yml").toFile());
        // The value set before the first start is kept, while defaults such as lang and sql.port
        // are appended.
        assertEquals(7, config.get("maxhouses"));
        assertEquals("en_US", config.get("lang"));
        assertEquals("3306", config.get("sql.port"));

        Path file = folder().resolve("config.yml");
        // Removing a key from the saved file lets the next start show that missing keys are
        // appended, with default false, while maxhouses stays 7.
        Files.write(file, Files.readAllLines(file).stream().filter(l -> !l.startsWith("hidewrversion")).toList());
        restart();
        config = YamlConfiguration.loadConfiguration(file.toFile());
        assertEquals(false, config.get("hidewrversion"));
        assertEquals(7, config.get("maxhouses"));
    }

    @Test // L2 update status: latest, a new version, no update server
    void l2UpdateStatus() throws Exception {
        Path releases = dir.resolve("releases.txt");
        Files.writeString(releases, "0.9.0 1.16.5 false\n1.0.0 1.16.5 false\n2.0.0-dev 1.16.5 true\n3.0.0 1.17.1 false\n");
        // Port 0 takes any free port, which is then read back for the config line.
        HttpServer updates = UpdateServer.start(0, releases);
        try {
            start("updateserver: http://127.0.0.1:" + updates.getAddress().getPort());
            // Against this list of releases, the plug-in at 1.0.0 reports itself as the latest
            // version.
            assertTrue(out().contains("You are using the latest version"), out());
            // Appending a 1.1.0 line makes the next start report a newer version.
            Files.writeString(releases, "1.1.0 1.16.5 false\n", StandardOpenOption.APPEND);
            restart();
            assertTrue(out().contains("A new version is available"), out());
        } finally {
            updates.stop(0);
        }
        // The config still points at the stopped server, so the check cannot connect.
        restart();
        assertTrue(out().contains("Unable to connect to the update server"), out());
    }

    @Test // L3 disable: the banner at the server's stop
    void l3Disable() throws Exception {
        start();
        server.shutdown();
        assertTrue(out().contains("1.0.0 Disabled"));
    }

    @Test // L4 language: es_ES answers in Spanish; a key missing from the chosen file comes from English
    void l4Language() throws Exception {
        start("lang: es_ES");
        join("Steve", false);
        assertEquals("No tienes permiso para hacer eso.", say("Steve /gc"));

        Files.writeString(folder().resolve("lang/de_DE.yml"), "noperm: 'Keine Berechtigung.'\n");
        // Overwriting config.yml bypasses start, so the closed update port must be written here by
        // hand.
        Files.writeString(folder().resolve("config.yml"), "updateserver: http://127.0.0.1:1\nlang: de_DE\n");
        restart();
        join("Steve", false);
        assertEquals("Keine Berechtigung.", say("Steve /gc"));
        run("op Steve");
        // /bed's message is absent from de_DE.yml, so the English text is used.
        assertEquals("You have no bed.", say("Steve /bed"));
    }
}
