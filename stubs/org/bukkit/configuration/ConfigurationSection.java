// Stand-in for the Bukkit/Spigot API of the host server: only the members that the plug-in calls.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    /** The keys in file order; deep also lists the keys inside sections, as dotted paths. */
    Set<String> getKeys(boolean deep);

    Object get(String path);

    /** The text of a value; null for a section or a missing value. */
    String getString(String path);

    /** A number as a double; 0 when the value is missing or not a number. */
    double getDouble(String path);

    /** Sets a value at a dotted path, creating sections on the way; null removes it. */
    void set(String path, Object value);

    ConfigurationSection createSection(String path);
}
