package galdaren.de.groundsystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Kicks every online player and uses the single argument as the kick message.
 */
public class kickall
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    CommandSender p = sender;
    if (cmd.getName().equalsIgnoreCase("kickall")) {
      if (p.hasPermission("tannenwerk.moderator")) {
        if (args.length == 1)
        {
          // the single argument is used as the kick reason
          p.sendMessage("§2§lTannenwerk §r§7» §cAlle wurden gekickt !");
          for (Player all : Bukkit.getOnlinePlayers()) {
            // A player who sends it is online as well, so he is kicked too.
            all.kickPlayer(args[0]);
          }
         
          

          return false;
        }
      }
      else {
        p.sendMessage("§2§lTannenwerk§r§7 » §4Dazu hast du keine Rechte !");
      }
    }
    return false;
  }
}
