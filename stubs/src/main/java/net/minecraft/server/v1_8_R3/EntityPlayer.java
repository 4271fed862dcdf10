// Stand-in for Minecraft 1.8.8's server player: only the field this plugin reads.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	/** The player's ping in ms. */
	public int ping;
}
