/*
 * Switches a supporter into spectator mode with /antihackermodus an and back to survival with
 * /antihackermodus aus, matching the word case-insensitively; anyone else gets a no-rights title.
 */
package galdaren.de.groundsystem;

import com.connorlinfoot.titleapi.TitleAPI;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class hackermode
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("antihackermodus")) {
      if (p.hasPermission("tannenwerk.supporter"))
      {
        // With no argument only the hint is sent; any other single word, or more than one
        // argument, does nothing at all.
        if (args.length == 0) {
          p.sendMessage("§2§lTannenwerk §7§r» Nutze /antihackermodus §2An §7oder §4Aus §7!");
        }
        if ((args.length == 1) && (args[0].equalsIgnoreCase("an")))
        {
          p.setGameMode(GameMode.SPECTATOR);
          p.sendMessage("§2§lTannenwerk§r§7 » Du bist nun auf Hacker verfolgung !");
        }
        if ((args.length == 1) && (args[0].equalsIgnoreCase("aus")))
        {
          // aus always sets survival, whatever mode the player had before switching on.
          p.setGameMode(GameMode.SURVIVAL);
          p.sendMessage("§2§lTannenwerk§r§7 » Verfolgungs-Jagt beendet !");
        }
      } else {
        TitleAPI.sendTitle(p.getPlayer(), 30, 30, 30, "§2§lTannenwerk §r§7» §4Dazu hast du keine Rechte !");
      }
    }
    return false;
  }
}
