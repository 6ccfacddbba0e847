// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What plugin.yml says: name, version, main class and the commands with their aliases. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, List<String>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> yml = new Yaml().load(stream);
        name = String.valueOf(yml.get("name"));
        version = String.valueOf(yml.get("version"));
        main = String.valueOf(yml.get("main"));
        Map<?, ?> cmds = yml.get("commands") instanceof Map ? (Map<?, ?>) yml.get("commands") : Map.of();
        cmds.forEach((cmd, opts) -> {
            Object aliases = opts instanceof Map ? ((Map<?, ?>) opts).get("aliases") : null;
            List<String> list = new ArrayList<>();
            if (aliases instanceof List) {
                ((List<?>) aliases).forEach(a -> list.add(String.valueOf(a)));
            } else if (aliases != null) {
                list.add(String.valueOf(aliases));
            }
            commands.put(String.valueOf(cmd), list);
        });
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    /** Command name to its aliases, in file order. */
    public Map<String, List<String>> getCommands() { return commands; }
}
