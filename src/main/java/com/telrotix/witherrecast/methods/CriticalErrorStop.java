/*
 * Prints a localized error message to the console in red, blocks for ten seconds and then asks the
 * server to shut down.
 */
package com.telrotix.witherrecast.methods;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class CriticalErrorStop {

    private CriticalErrorStop() {}

    public static void stop(String code) {
        //Print the error, wait, then shut the server down
        Plugin plugin = Bukkit.getPluginManager().getPlugin("WitherRecast");
        // The code is turned into a localized message, and the "&4" colour prefix is translated by
        // formatConsole.
        String rtrn = "&4" + GetLanguageMessage.getLanguageMessage(code);
        try {
            System.out.println(TextColorFormat.formatConsole(rtrn));
            Thread.sleep(10000);
            plugin.getServer().shutdown();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the interrupt flag is restored and the shutdown call is
            // skipped.
            Thread.currentThread().interrupt();
        }

    }

}
