/*
 * Sends a staff-only chat line with /tc: a player holding tannenwerk.supporter writes a message
 * that goes to every online player with that permission, the sender included.
 */
package galdaren.de.groundsystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class teamchat
  implements CommandExecutor, Listener
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // startsWith lets any command name beginning with tc reach this point; non-player senders fall
    // through to return false.
    if ((cmd.getName().startsWith("tc")) && ((sender instanceof Player)))
    {
      Player p = (Player)sender;
      if (p.hasPermission("tannenwerk.supporter")) {
        if (args.length > 0)
        {
          String nachricht = "";
          for (int i = 0; i < args.length; i++)
            nachricht = nachricht + " " + args[i];
          for (Player p1 : Bukkit.getOnlinePlayers()) {
            if (p1.hasPermission("tannenwerk.supporter")) {
              p1.sendMessage("§8TannenwerkTeamChat§r§8 §7| " + p.getName() + "§8»" + nachricht);
            }
          }
          
          return true;
        }
        p.sendMessage("§2§lTannenwerk §r§7» §2Nutze /tc §7[§2Nachricht§7]");
      }
      else {
        p.sendMessage("§2§lTannenwerk §7§r» §4Du hast keine Rechte !");
      }
    }
    return false;
  }
}
