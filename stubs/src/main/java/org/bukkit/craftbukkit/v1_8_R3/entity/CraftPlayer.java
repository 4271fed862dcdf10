// Stand-in for the Minecraft 1.8.8 server's Player: what the player gets is printed by the
// stand-in server, a line each.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.List;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final StandInServer server;
	private final String name;
	private final List<String> permissions;
	private final EntityPlayer handle = new EntityPlayer();
	private Location location;

	/** The word op among the permissions makes the player op. */
	public CraftPlayer(StandInServer server, String name, int ping, List<String> permissions, Location location) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
		this.location = location;
		handle.ping = ping;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Prints "[NAME] what". */
	public void print(String what) {
		server.out.println("[" + name + "] " + what);
	}

	public void sendMessage(String message) {
		print(message);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean hasPermission(String permission) {
		return isOp() || permissions.contains(permission);
	}

	public boolean isOp() {
		return permissions.contains("op");
	}

	/**
	 * Only prints the sound, ignoring location, volume and pitch; Bukkit plays it to the player at
	 * that place.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("sound: " + sound);
	}

	public Location getLocation() {
		return copy(location);
	}

	/**
	 * Always true, with no teleport event; in Bukkit a cancelled PlayerTeleportEvent makes it
	 * return false.
	 */
	public boolean teleport(Location to) {
		location = copy(to);
		World world = to.getWorld();
		print("teleport: " + (world == null ? null : world.getName()) + " " + to.getX() + " " + to.getY() + " "
				+ to.getZ() + " " + to.getYaw() + " " + to.getPitch());
		return true;
	}

	public void setGameMode(GameMode mode) {
		print("gamemode: " + mode);
	}

	public void kickPlayer(String message) {
		server.players.remove(name.toLowerCase());
		print("kicked: " + message);
	}

	private static Location copy(Location l) {
		return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
	}
}
