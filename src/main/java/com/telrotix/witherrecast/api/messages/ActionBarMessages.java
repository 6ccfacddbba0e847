package com.telrotix.witherrecast.api.messages;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class ActionBarMessages {

	private ActionBarMessages() {}

	/**
	 * <p>Send an actionbar message</p>
	 * @param message - The message to send (empty messages will not be showed)
	 * @param p - The player to send the message to
	 */
	public static void sendActionBar(String message, Player p) {
		// Empty strings are skipped so no blank bar is shown. A null message throws here, so
		// callers must pass text.
		if(!message.equals("")) p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
	}
}
