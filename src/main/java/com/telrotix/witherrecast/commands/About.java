package com.telrotix.witherrecast.commands;

import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 *
 * Command: /WitherRecast.
 * Description: Show info of plugin.
 */
public class About implements CommandExecutor {
    Plugin p;
    //Get Plugin Interface used for reading the plugin.yml and the version.
    public About(Plugin p) {
        this.p = p;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(!(sender instanceof BlockCommandSender)) {
            //Sender is not a command block.
            sender.sendMessage(TextColorFormat.format(text()));
        } else {
            //Sender is a command block, print to the server console.
            System.out.println(TextColorFormat.formatConsole("\n"+text()));
        }
        return true;
    }

    private String text() {
        //Check for config entry for hidewrversion.
        boolean hideVersion = (boolean) GetConfigEntry.getConfigEntry("hidewrversion");
        String about = "&6.::---------------------------------------------------::.\n" +
                "&aWitherRecast &c%version%\n&bBy PluginAuthor\n" +
                "&4&lhttps://pluginauthor.example\n" + "&6.::---------------------------------------------------::.";

        if(hideVersion) {
            about = about.replace("%version%", "");
        } else {
            about = about.replace("%version%", p.getDescription().getVersion());
        }
        return about;
    }
}
