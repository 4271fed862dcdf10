// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static StandInServer server;

	public static void setServer(StandInServer s) {
		server = s;
	}

	public static Server getServer() {
		return server;
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}

	/** A copy, so that a player may be kicked while the caller loops over it. */
	public static Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.players.values());
	}

	/**
	 * Exact names only; Bukkit also matches a name's start.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server;
	}
}
