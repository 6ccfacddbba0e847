package com.telrotix.witherrecast.api.messages;

import com.telrotix.witherrecast.methods.config.GetConfigEntry;

import org.bukkit.entity.Player;

public class SendMessage {

	private SendMessage() {}

	/**
	 * <p>Sends a message to a specified player, in chat or in the actionbar</p>
	 * 
	 * @param p The player to send the message
	 * @param message The message to send
	 * @param showInChat True to show the message in chat, false to show it in the actionbar
	 */
	private static void sendMessage(Player p, String message, boolean showInChat) {
		// The action bar path drops empty messages; the chat path sends them as they are.
		if(!showInChat) {
			ActionBarMessages.sendActionBar(message, p);	
		}else {
			p.sendMessage(message);
		}
	}
	
	/**
	 * <p>Sends a message to a specified player</p>
	 * <p>The actionbar is only used if enabled in the config file.</p>
	 * <p>Use the send method with the showInChat argument to choose explicitly</p>
	 * 
	 * @param p The player to send the message
	 * @param message The message to send
	 */
	public static void send(Player p, String message) {
		// The "actionbar" entry must be a Boolean, or the unboxing cast throws. True means action
		// bar, hence the negation.
		boolean actionbarenabled = (boolean)GetConfigEntry.getConfigEntry("actionbar");
		sendMessage(p, message, !actionbarenabled);
	}
	
	/**
	 * <p>Sends a message to a specified player</p>
	 * 
	 * @param p The player to send the message
	 * @param message The message to send
	 * @param showInChat Boolean value to show or not the message in chat
	 */
	public static void send(Player p, String message, boolean showInChat) {
		sendMessage(p, message, showInChat);
	}
	
}
