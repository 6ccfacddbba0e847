/*
 * Base executor for player-only commands. A player's command runs playerPerformed, and its
 * non-empty reply is sent with the same chat/length rule as ConsolePlayerCommand. Command blocks
 * and the console only get the "noremote" language message.
 */
package com.telrotix.witherrecast.obj;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;
import com.telrotix.witherrecast.methods.language.GetLanguageMessage;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class PlayerCommand implements CommandExecutor {
	Boolean onlyChatReturn = null;
	protected PlayerCommand() {}
	protected PlayerCommand(boolean onlyChatReturn){
		this.onlyChatReturn = onlyChatReturn;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String mess = "";
		if(sender instanceof Player) {
			Player p = (Player) sender;
			mess = playerPerformed(args, p);
			if(!mess.isEmpty()) {
				// The flagged send is used when onlyChatReturn is true or the reply is longer than
				// the "actionbarmaxlength" entry, which must be an Integer.
				if(onlyChatReturn != null && onlyChatReturn || mess.length()>(int) GetConfigEntry.getConfigEntry("actionbarmaxlength")) {
					SendMessage.send(p,TextColorFormat.format(mess),true);
				}else {
					SendMessage.send(p,TextColorFormat.format(mess));
				}
			}
		}else if (sender instanceof BlockCommandSender) {
			mess = GetLanguageMessage.getLanguageMessage("noremote");
			((BlockCommandSender) sender).sendMessage(TextColorFormat.format(mess));
		}else {
			mess = GetLanguageMessage.getLanguageMessage("noremote");
			System.out.println(TextColorFormat.formatConsole(mess));
		}
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	protected abstract String playerPerformed(String[] args, Player p);
}
