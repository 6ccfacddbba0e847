package com.telrotix.witherrecast.api.messages;

import org.bukkit.ChatColor;

public class TextColorFormat {

	private TextColorFormat() {}

	/**
	 * ANSI escape codes for console output. The ";1" forms give the bright colours for &8 to &f,
	 * and the plain forms the dark ones for &0 to &7.
	 */
	public static final String RESET = "\u001B[0m";

	public static final String BLACK = "\033[30;1m";//Bold
	public static final String DARK_BLACK = "\033[30m";
	public static final String RED = "\033[31;1m";
	public static final String DARK_RED = "\u001b[31m";
	public static final String GREEN = "\033[32;1m";
	public static final String DARK_GREEN = "\u001b[32m";
	public static final String YELLOW = "\033[33;1m";
	public static final String DARK_YELLOW = "\u001b[33m";
	public static final String BLUE = "\033[34;1m";
	public static final String DARK_BLUE = "\u001b[34m";
	public static final String PURPLE = "\033[35;1m";
	public static final String DARK_PURPLE = "\u001b[35m";
	public static final String CYAN = "\033[36;1m";
	public static final String DARK_CYAN = "\u001b[36m";
	public static final String WHITE = "\033[37;1m";
	public static final String DARK_WHITE = "\u001b[37m";

	public static final String BOLD = "\u001b[1m";
	public static final String STRIKE = "\033[9m";
	public static final String UNDERLINE = "\033[4m";
	public static final String ITALIC = "\033[3m";

	/**
	 * <p>This method returns the text containing color codes formatted for Minecraft</p>
	 * <p>This method uses the ChatColor class method</p>
	 * 
	 * @param text The text with color codes
	 * @return String - The formatted text
	 */
	public static String format(String text) {return ChatColor.translateAlternateColorCodes('&', text);}

	/**
	 * <p>This method returns the text containing color codes formatted for the console (not Minecraft)</p>
	 * <p>This method is implemented manually to replace the color codes</p>
	 * 
	 * @param text The text with color codes
	 * @return String - The formatted text
	 */
	public static String formatConsole(String text) {
		// Only lowercase codes are replaced, so "&A" stays as text. No ANSI code holds '&', so the
		// order of the replacements does not change the result.
		String f = text;
		f = f.replace("&0", DARK_BLACK);
		f = f.replace("&1", DARK_BLUE);
		f = f.replace("&2", DARK_GREEN);
		f = f.replace("&3", DARK_CYAN);
		f = f.replace("&4", DARK_RED);
		f = f.replace("&5", DARK_PURPLE);
		f = f.replace("&6", DARK_YELLOW);
		f = f.replace("&7", "\033[37m");

		f = f.replace("&8", BLACK);
		f = f.replace("&9", BLUE);
		f = f.replace("&a", GREEN);
		f = f.replace("&b", CYAN);
		f = f.replace("&c", "\u001b[31;1m");
		f = f.replace("&d", PURPLE);
		f = f.replace("&e", YELLOW);
		f = f.replace("&f", WHITE);

		// Removed entirely, since a terminal has no matching effect.
		f = f.replace("&k", ""); //Obfuscated, this is not supported

		f = f.replace("&l", BOLD);
		f = f.replace("&m", STRIKE);
		f = f.replace("&n", UNDERLINE);
		f = f.replace("&o", ITALIC);
		f = f.replace("&r", RESET);
		// A reset is always added, so colour does not spill into later console lines. For example
		// "&aOK" gives GREEN + "OK" + RESET.
		f = f + RESET;

		return f;
	}

}
