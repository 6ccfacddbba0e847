// Stand-in for the plug-in's update server: answers GET /checkVersion from the releases listed in a file.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /checkVersion?latest=true|false&isDevelopment=true|false&minecraftVersion=V answers a JSON
 * array of {"version": ...}: the releases for that Minecraft version and development flag, newest
 * first, only the newest with latest=true. The file is read at each request, one release a line,
 * oldest first: "VERSION MINECRAFT_VERSION DEVELOPMENT"; lines starting with # are left out.
 */
public final class UpdateServer {
    private UpdateServer() {}

    /** Starts the server on 127.0.0.1 at port (0: any free one); stop() ends it. */
    public static HttpServer start(int port, Path releases) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/checkVersion", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            JsonArray answer = new JsonArray();
            List<String> lines = Files.readAllLines(releases);
            for (int i = lines.size() - 1; i >= 0; i--) {
                String[] release = lines.get(i).trim().split("\\s+");
                if (release.length == 3 && !release[0].startsWith("#") && release[1].equals(query.get("minecraftVersion"))
                        && release[2].equalsIgnoreCase(query.getOrDefault("isDevelopment", "false"))
                        && !("true".equals(query.get("latest")) && answer.size() > 0)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("version", release[0]);
                    answer.add(entry);
                }
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** java standin.UpdateServer [PORT] [RELEASES_FILE]: by default port 8765 and stubs/standin/releases.txt. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path releases = Path.of(args.length > 1 ? args[1] : "stubs/standin/releases.txt");
        System.out.println("Update server at http://127.0.0.1:" + start(port, releases).getAddress().getPort());
    }
}
