// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	/** True when the permission is granted or the sender is op. */
	boolean hasPermission(String permission);
}
