package com.telrotix.witherrecast.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.yaml.snakeyaml.Yaml;

public class CheckYAMLFileValidity {

    /**
     * This constructor is private because we don't want to instantiate this class.
     */
    private CheckYAMLFileValidity() {}

    /**
     * Returns false only when the file cannot be opened or closed. Malformed YAML throws SnakeYAML's
     * unchecked exception to the caller instead.
     */
    public static boolean check(File configOutput) {

        boolean result = true;

        Yaml yaml = new Yaml();

        try (FileInputStream in = new FileInputStream(configOutput)) {
            yaml.load(in);
        } catch (IOException exception) {
            result = false;
        }

        return result;
    }
}
