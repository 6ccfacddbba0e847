/*
 * Asks the configured update server for the newest release matching a given Minecraft version and
 * returns the first JSON object of its array reply, or null when the lookup fails.
 */
package com.telrotix.witherrecast.methods;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class GetVersion {

    private GetVersion() {}

    public static JsonObject getWrVersion(String minecraftVersion) {
        JsonObject rtrn = null;

        try {
            // The base address comes from the "updateserver" config entry, which is concatenated
            // as a string; the query asks only for the latest non-development build.
            URL url = new URL(GetConfigEntry.getConfigEntry("updateserver") + "/checkVersion?latest=true&isDevelopment=false&minecraftVersion=" + minecraftVersion);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.connect();

            int responseCode = con.getResponseCode();
            // Any status other than 200 leaves the result null.
            if (responseCode == 200) {
                String result = "";
                try (Scanner resultRead = new Scanner(url.openStream())) {
                    while (resultRead.hasNext()) {
                        // Lines are joined without separators, which is harmless for JSON.
                        result += resultRead.nextLine();
                    }
                }
                JsonParser parser = new JsonParser();
                JsonArray entries = (JsonArray) parser.parse(result);

                // Only the first array element is used; an empty array throws and is caught below.
                rtrn = (JsonObject) entries.get(0);
            }
            con.disconnect();
        } catch (Exception ignored) {}

        return rtrn;
    }

}
