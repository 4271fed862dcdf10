// Stand-in for the Bukkit server API (Minecraft 1.8.8): only the members this plugin calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getDisplayName();

	Player getPlayer();

	boolean isOp();

	void playSound(Location location, Sound sound, float volume, float pitch);

	/** A copy of where the player stands. */
	Location getLocation();

	boolean teleport(Location location);

	void setGameMode(GameMode mode);

	/** Takes the player offline. */
	void kickPlayer(String message);
}
