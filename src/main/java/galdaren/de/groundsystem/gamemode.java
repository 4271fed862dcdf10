/*
 * Lets a holder of tannenwerk.admin switch his own game mode with /gm and one digit, which indexes
 * a fixed table; any other argument gets a usage hint, and anyone else gets main.noPerms.
 */
package galdaren.de.groundsystem;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sets the sender's game mode: 0 survival, 1 creative, 2 adventure, 3 spectator.
 */
public class gamemode
  implements CommandExecutor
{
  private static final GameMode[] modes = { GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR };
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("gm")) {
      if (p.hasPermission("tannenwerk.admin"))
      {
        // The regex must match the whole argument, so only one digit from 0 to 3 passes and
        // parseInt below can neither fail nor index outside modes; '4', '01' or no argument get
        // the hint. Example: /gm 2 gives modes[2], ADVENTURE.
        if ((args.length == 1) && (args[0].matches("[0-3]")))
        {
          GameMode mode = modes[Integer.parseInt(args[0])];
          p.setGameMode(mode);
          p.sendMessage(main.prefix + "§7Du bist nun im Spielmodus §2" + mode + " §7!");
        } else {
          p.sendMessage(main.prefix + "Nutze /gm §20§7, §21§7, §22 §7oder §23 §7!");
        }
      } else {
        p.sendMessage(main.noPerms);
      }
    }
    return false;
  }
}
