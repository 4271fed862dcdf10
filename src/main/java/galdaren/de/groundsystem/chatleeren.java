/*
 * Handles /cc. A sender holding tannenwerk.supporter clears everyone's visible chat by
 * broadcasting a run of blank lines followed by a notice naming them. Anyone else gets an
 * on-screen title saying they lack the right. The class also implements Listener but declares no
 * event handlers.
 */
package galdaren.de.groundsystem;

import com.connorlinfoot.titleapi.TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class chatleeren
  implements CommandExecutor, Listener
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Precondition: the sender must be a player, since the cast comes before any check.
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("cc"))
    {
      if (p.hasPermission("tannenwerk.supporter"))
      {
                  // Fifty-four broadcasts of a bare colour code each show as an empty line,
                  // pushing older messages up out of the visible chat area.
                  Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        Bukkit.broadcastMessage("§3");
        // The notice uses the display name, so a nickname set elsewhere appears here; one more
        // blank line follows it.
        Bukkit.broadcastMessage("§2§lTannenwerk §r§7» Chat geleert von  §2" + p.getDisplayName() + "§7!");
        Bukkit.broadcastMessage("§3");
      }
      else {
        // TitleAPI shows the text as a large title on the player's screen instead of a chat line;
        // the three 30s are its timing values.
        TitleAPI.sendTitle(p.getPlayer(), 30, 30, 30, "§2§lTannenwerk §r§7» §4Dazu hast du keine Rechte !");
      }
    }
    // Returning false makes Bukkit also print the usage text registered for /cc, after a clear as
    // well as after a refusal.
    return false;
  }
}
