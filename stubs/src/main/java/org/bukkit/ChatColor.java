// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** Turns altColorChar followed by a colour or format code into a § code. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Keeps the code letter's case; Bukkit lowercases it.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
