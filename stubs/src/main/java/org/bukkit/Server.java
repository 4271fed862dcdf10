// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	int broadcastMessage(String message);

	PluginManager getPluginManager();
}
