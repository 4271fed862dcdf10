// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/** The command of plugin.yml with that name, in any case; null if plugin.yml lacks it. */
	public PluginCommand getCommand(String name) {
		// Unlike Bukkit, no check that this plugin owns the command.
		return ((StandInServer) getServer()).commands.get(name.toLowerCase());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void onEnable() {
	}
}
