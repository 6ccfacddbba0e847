package com.telrotix.witherrecast;

import static org.junit.jupiter.api.Assertions.fail;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Runs the stand-in server with the plug-in in a temporary folder, driven by console lines as a
 * person drives it, and reads what the players and the console got.
 */
abstract class PluginTest {
    @TempDir
    Path dir;
    StandInServer server;
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /** Starts the server; config lines are written to config.yml first and the plug-in appends the rest. */
    void start(String... config) throws Exception {
        List<String> lines = new ArrayList<>(Arrays.asList(config));
        if (lines.stream().noneMatch(l -> l.startsWith("updateserver"))) {
            // A closed port on this machine: no update server answers.
            lines.add("updateserver: http://127.0.0.1:1");
        }
        Files.createDirectories(folder());
        Files.write(folder().resolve("config.yml"), lines);
        restart();
    }

    /** Stops the running server, if any, and starts a new one on the same folder. */
    void restart() throws Exception {
        if (server != null) {
            server.shutdown();
        }
        System.setOut(new PrintStream(console, true, StandardCharsets.UTF_8));
        server = new StandInServer(dir.toFile());
        server.start();
    }

    Path folder() {
        return dir.resolve("plugins").resolve("WitherRecast");
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.shutdown();
        }
        System.setOut(stdout);
    }

    /** Starts the server with Steve online as an op. */
    StandInPlayer steve() throws Exception {
        start();
        return join("Steve", true);
    }

    StandInPlayer join(String name, boolean op) {
        run((op ? "op " : "deop ") + name, "join " + name);
        return player(name);
    }

    static String at(StandInPlayer p) {
        return p.getLocation().getX() + " " + p.getLocation().getY() + " " + p.getLocation().getZ();
    }

    StandInPlayer player(String name) {
        return server.getPlayer(name);
    }

    void run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
    }

    /** Runs a line of a player and returns the last message that player got. */
    String say(String line) {
        run(line);
        return last(line.split(" ")[0]);
    }

    String last(String name) {
        List<String> got = player(name).received();
        return got.isEmpty() ? null : got.get(got.size() - 1);
    }

    /** Runs lines and returns what the console printed meanwhile, without colour codes. */
    String console(String... lines) {
        console.reset();
        run(lines);
        return out();
    }

    String out() {
        return console.toString(StandardCharsets.UTF_8).replaceAll("\u001B\\[[0-9;]*m", "");
    }

    /** A message of the language file as a player reads it, %player% replaced by name. */
    static String lang(String key, String name) {
        return ChatColor.stripColor(TextColorFormat.format(GetLanguageMessage.getLanguageMessage(key))).replace("%player%", name);
    }

    static String lang(String key) {
        return lang(key, "");
    }

    /** Waits up to five seconds for work of the plug-in's own threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            fail("timed out");
        }
    }
}
