/*
 * Base executor for commands that any sender may run. Players go through playerPerformed, and
 * command blocks and the console go through remotePerformed. Each non-empty returned string is
 * colour-formatted and sent back to that sender; an empty string means nothing is sent.
 */
package com.telrotix.witherrecast.obj;

import com.telrotix.witherrecast.api.messages.SendMessage;
import com.telrotix.witherrecast.api.messages.TextColorFormat;
import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class ConsolePlayerCommand implements CommandExecutor {
	Boolean onlyChatReturn = null;
	protected ConsolePlayerCommand() {}
	protected ConsolePlayerCommand(boolean onlyChatReturn){
		this.onlyChatReturn = onlyChatReturn;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			String mess = playerPerformed(p,args);
			if(!mess.isEmpty()) {
				// && binds before ||. With onlyChatReturn null and an "actionbarmaxlength" of 40,
				// a 50-character message takes the flagged send and a 30-character one takes the
				// plain send; the entry must hold an Integer for the cast.
				if(onlyChatReturn != null && onlyChatReturn || mess.length()>(int) GetConfigEntry.getConfigEntry("actionbarmaxlength")) {
					SendMessage.send(p,TextColorFormat.format(mess),true);
				}else {
					SendMessage.send(p,TextColorFormat.format(mess));
				}
			}
		}else if (sender instanceof BlockCommandSender) {
			String mess = remotePerformed(args);
			if(!mess.isEmpty()) {
				((BlockCommandSender) sender).sendMessage(TextColorFormat.format(mess));
			}
		}else {
			String mess = remotePerformed(args);
			if(!mess.isEmpty()) {
				System.out.println(TextColorFormat.formatConsole(mess));
			}
		}
		return true;
	}
	
	protected abstract String playerPerformed(Player p, String[] args);
	
	protected abstract String remotePerformed(String[] args);
	
	protected abstract String generalCommandLogic(String[] args);
	
}
