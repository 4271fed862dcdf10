/*
 * Sets the chat line format for every message by rank: the listener picks a coloured rank prefix
 * from the sender's permissions and writes the account name straight into the format, while the
 * message text is filled in later by the event.
 */
package galdaren.de.groundsystem;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Gruppen implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// The checks run top to bottom and the first permission held decides, so a player holding
		// both tannenwerk.premium and tannenwerk.owner is shown as Premium; a player holding none
		// of them falls through to Spieler.
		if(p.hasPermission("tannenwerk.premium")){
			// The message is filled in at %2$s, so a percent sign a player types stays plain text.
			e.setFormat("§ePremium §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.premiumplus")){
			e.setFormat("§6Premium+ §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.youtuber")){
			e.setFormat("§4You§fTuber §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.supporter")){
			e.setFormat("§bSupporter §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.moderator")){
			e.setFormat("§2Moderator §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.srmoderator")){
			e.setFormat("§aSrModerator §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.developer")){
			e.setFormat("§9Developer §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.admin")){
			e.setFormat("§4Admin §8| §7" + p.getName() + " §8» §f%2$s");
		}else if(p.hasPermission("tannenwerk.owner")){
			e.setFormat("§4§lOwner§r §8| §7" + p.getName() + " §8» §f%2$s");
		}else{
			e.setFormat("§7Spieler §8| §7" + p.getName() + " §8» §f%2$s");
		}
	}
}
