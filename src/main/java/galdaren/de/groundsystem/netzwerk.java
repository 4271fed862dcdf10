/*
 * Lets a holder of tannenwerk.owner broadcast a message to all online players under the Netzwerk
 * prefix, built from the command's words.
 */
package galdaren.de.groundsystem;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Command handler with its own prefix that broadcasts a message to the whole network.
 */
public class netzwerk implements CommandExecutor {
	
	String prefix = "§c§lNetzwerk §7: ";

	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		CommandSender p = sender;

		if (cmd.getName().equalsIgnoreCase("netzwerk")) {

			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "Nutze /netzwerk [Nachricht]");

			} else if (args.length >= 1) {

				if (p.hasPermission("tannenwerk.owner")) {

					String message = "";

					// The first word gets no leading space because message still refers to the
					// initial empty literal; each later word is preceded by one space, so 'Hallo
					// Welt' comes out unchanged.
					for (int i = 0; i < args.length; i++) {
						if (message != "") {
							message += " ";
						}

						message += args[i];

					}

					if (p.hasPermission("tannenwerk.owner")) {
						// With § as the alternate character, codes already typed with § remain
						// colour codes and their letter is lowercased.
						message = ChatColor.translateAlternateColorCodes('§', message);
					}
					Bukkit.getServer().broadcastMessage(prefix + "§7" + message);

				} else
					return false;

			} else
				return false;

		} else
			return true;
		// Reached after the hint or a broadcast; a sender without tannenwerk.owner returns false
		// above instead, which makes Bukkit print the usage text.
		return true;

	}

}
