// Stand-in for the TitleAPI plugin: shows the title to the player through the stand-in server.
package com.connorlinfoot.titleapi;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TitleAPI {
	/** fadeIn, stay and fadeOut are in ticks; the stand-in only shows the title. */
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title) {
		((CraftPlayer) player).print("title: " + title);
	}
}
