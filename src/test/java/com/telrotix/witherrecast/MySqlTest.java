package com.telrotix.witherrecast;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;

/**
 * Needs a MySQL or MariaDB server on this machine, as .ci/run starts it; the system properties
 * mysql.port, mysql.user and mysql.password point elsewhere (default 3306, witherrecast, witherrecast).
 */
class MySqlTest extends PluginTest {
    static final String PORT = System.getProperty("mysql.port", "3306");
    static final String USER = System.getProperty("mysql.user", "witherrecast");
    static final String PASSWORD = System.getProperty("mysql.password", "witherrecast");

    @Test // L5 MySQL: the schema created at start, the player and homes kept in it
    void l5MySql() throws Exception {
        start("usemysql: true", "sql:", "  ip: 127.0.0.1", "  port: '" + PORT + "'", "  database: witherrecast_test",
                "  user: " + USER, "  password: '" + PASSWORD + "'");
        String id = "5627dd98-e6be-3c21-b8a8-e92344183641"; // Steve's offline-mode UUID
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:" + PORT + "/witherrecast_test", USER, PASSWORD)) {
            for (String table : new String[] {"Casas", "Player"}) {
                try (PreparedStatement clear = c.prepareStatement("delete from " + table + " where uuid = ?")) {
                    clear.setString(1, id);
                    clear.executeUpdate();
                }
            }
            join("Steve", true);
            run("Steve /tp 3 70 -4");
            assertEquals(lang("homec"), say("Steve /sethome base"));
            run("Steve /tp 0 64 0");
            assertEquals(lang("pteleported"), say("Steve /home base"));
            assertEquals(-4.0, player("Steve").getLocation().getZ());
            try (PreparedStatement q = c.prepareStatement("select p.nick, h.nam, h.y from Player p join Casas h on h.uuid = p.uuid where p.uuid = ?")) {
                q.setString(1, id);
                ResultSet rs = q.executeQuery();
                rs.next();
                assertEquals("Steve base 70.0", rs.getString(1) + " " + rs.getString(2) + " " + rs.getDouble(3));
            }
        }
    }
}
