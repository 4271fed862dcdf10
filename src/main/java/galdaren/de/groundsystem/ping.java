/*
 * Answers /ping with the sender's own latency, and no permission is needed.
 */
package galdaren.de.groundsystem;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Tells the player his own ping.
 */
public class ping
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("ping")) {
      // Casting to the v1_8_R3 CraftPlayer reaches the server-side player, whose ping field gives
      // the figure in milliseconds.
      p.sendMessage(main.prefix + "§7Dein Ping : §a" + ((CraftPlayer)p).getHandle().ping + " ms");
    }
    return false;
  }
}
