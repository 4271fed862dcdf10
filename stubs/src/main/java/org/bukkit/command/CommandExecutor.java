// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
