package com.telrotix.witherrecast.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Class to merge a yml config.
 */
public class MergeConfigFiles {

    /**
     * This constructor is private because we don't want to instantiate this class.
     */
    private MergeConfigFiles() {}

    /**
     * Method to merge a yml config.
     *
     * @param input The stream with default config.
     * @param configOutput The current config.
     */
    public static void merge(InputStream input, File configOutput) {
        // Any exception ends the merge and is printed on the console; the caller goes on.
        try {

            // Check validity of current config
            if (CheckYAMLFileValidity.check(configOutput)) {
                FileInputStream existingStream = new FileInputStream(configOutput);

                // Loading default config
                FileConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(input));
                // Loading actual config
                FileConfiguration existingConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(existingStream));

                // Creating a new lines ArrayList to add differences on both configs.
                ArrayList<String> newLines = new ArrayList<String>();

                // With true, nested paths are included in dotted form, so "a.b" is listed as well
                // as "a".
                Set<String> keys = defaultConfig.getKeys(true);
                for (String entry : keys) {
                    // Invoking addLine method to add content to newLines ArrayList.
                    addLine(defaultConfig, existingConfig, entry, newLines);
                }

                // If entries are missing from the current config, they are appended to it.
                if (!newLines.isEmpty()) {
                    // Append mode keeps the existing text and its comments, so missing entries are
                    // always added at the end of the file.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(configOutput, true)));
                    // Writing differences detected.
                    for (String entry : newLines) {
                        writer.newLine();
                        writer.newLine();
                        // Two line breaks come before each entry, which leaves a blank line
                        // between entries.
                        writer.write(entry);
                    }

                    writer.close();
                }
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Method to add new lines to config file.
     *
     * @param defaultConfig Config file with changes.
     * @param existingConfig Current config file.
     * @param entry Entry of config file.
     * @param newLines Lines which must be appended on current config file.
     */
    private static void addLine(FileConfiguration defaultConfig, FileConfiguration existingConfig, String entry, ArrayList<String> newLines) {

        // Each line uses the full dotted path as a top-level key, e.g. "messages.prefix: 'x'".
        String line = entry + ": ";

        if (existingConfig.get(entry) == null) {

            // A missing section is written as a bare "key: " with no value; its nested keys then
            // follow as their own lines.
            if (!(defaultConfig.get(entry) instanceof ConfigurationSection)) {

                if ((defaultConfig.get(entry) instanceof String)) {
                    // Strings that hold a single quote are wrapped in double quotes; other strings
                    // get single quotes.
                    if (String.valueOf(defaultConfig.get(entry)).contains("'")) {
                        line += "\"" + defaultConfig.get(entry) + "\"";
                    } else {
                        line += "'" + defaultConfig.get(entry) + "'";
                    }
                } else {
                    // Non-string values are written with String.valueOf, so 5 becomes "5: 5" under
                    // its key.
                    line += String.valueOf(defaultConfig.get(entry));
                }
            }

            newLines.add(line);
        }
    }
}
