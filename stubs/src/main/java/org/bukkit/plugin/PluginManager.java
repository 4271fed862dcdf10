// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	/** Each @EventHandler method of the listener is called for the events the server fires. */
	void registerEvents(Listener listener, Plugin plugin);
}
