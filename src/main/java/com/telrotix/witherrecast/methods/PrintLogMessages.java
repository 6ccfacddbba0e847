/*
 * Builds coloured banners for plugin enable and disable and prints them to the console. The enable
 * banner also contacts the update server through GetVersion and inserts one of three status lines.
 */
package com.telrotix.witherrecast.methods;

import com.google.gson.JsonObject;
import com.telrotix.witherrecast.api.GetWitherRecastInstance;
import com.telrotix.witherrecast.api.messages.TextColorFormat;

import org.bukkit.Bukkit;

public class PrintLogMessages {

    private PrintLogMessages() {}

    public static void printEnableMessage() {
        // The version string is read from the plugin description.
        String currentVersion = GetWitherRecastInstance.getWitherRecastInstance().getDescription().getVersion();

        String enableMessage = "&6.::----------------- &cWitherRecast &6-----------------::.\n" +
                "   &2" + currentVersion + " &aLoaded\n" +
                "   %updateMessage%\n" +
                "&6.::------------------------------------------------::.\n";

        // Only the part of the Bukkit version before the first hyphen is sent to the update server
        // as the Minecraft version.
        String serverVersion = Bukkit.getBukkitVersion().split("-")[0];
        // This makes a blocking network request, so enabling waits until it succeeds or fails.
        JsonObject srvVer = GetVersion.getWrVersion(serverVersion);

        String latestVersion = null;
        if (srvVer != null) {
            latestVersion = srvVer.get("version").getAsString();
        }

        String replaceMessage = null;
        // A case-insensitive match with the installed version means the plugin is up to date. Any
        // difference, including an older server-side version, is reported as a new version.
        if (srvVer != null && latestVersion.equalsIgnoreCase(currentVersion)) {
            replaceMessage = "&bYou are using the latest version\n" +
                    "   available for your Minecraft server\n" +
                    "   version";
        } else if (srvVer != null && !latestVersion.equalsIgnoreCase(currentVersion)) {
            replaceMessage = "&cA new version is available";
        } else {
            // A null response can come from any network, status or parse failure.
            replaceMessage = "&4Unable to connect to the update server";
        }

        // The placeholder sits on its own indented line, so the chosen message replaces it at that
        // position.
        enableMessage = enableMessage.replace("%updateMessage%", replaceMessage);

        System.out.println(TextColorFormat.formatConsole(enableMessage));
    }

    /**
     * Prints a shorter banner with no network access.
     */
    public static void printDisableMessage() {
        String currentVersion = GetWitherRecastInstance.getWitherRecastInstance().getDescription().getVersion();

        String disableMessage = "&6.::--------------- &cWitherRecast &6---------------::.\n" +
                "   &4" + currentVersion + " &cDisabled\n" +
                "&6.::--------------------------------------------::.\n";

        System.out.println(TextColorFormat.formatConsole(disableMessage));
    }

}
