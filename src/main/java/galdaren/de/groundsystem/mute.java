/*
 * Toggles a server-wide chat mute and enforces it. The command sets a static flag and announces
 * each change in chat and as a title to every online player. The chat listener cancels messages
 * while the flag is set. main creates one instance as the executor and a separate one as the
 * listener, so the flag must be static for both to see the same value.
 */
package galdaren.de.groundsystem;

import com.connorlinfoot.titleapi.TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class mute
  implements CommandExecutor, Listener
{
  private static boolean globalmute = false;
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = (Player)sender;
    // Permission is checked before the command name, so a sender without tannenwerk.supporter gets
    // the refusal whatever the command is.
    if (p.hasPermission("tannenwerk.supporter"))
    {
      if (cmd.getName().equalsIgnoreCase("muteall"))
      {
        // Both hint lines and the sound are sent on every use, also when an argument switches the
        // mute.
        p.sendMessage("§2§lTannenwerk §r§7» Nutze /muteall an !");
        p.sendMessage("§2§lTannenwerk §r§7» Nutze /muteall aus !");
        p.playSound(p.getLocation(), Sound.ARROW_HIT, 3.0F, 1.0F);
        // without arguments the global mute is toggled
        if (args.length == 0) {
          // For example, if chat is muted, a bare /muteall lifts the mute and titles everyone with
          // the AN text.
          if (globalmute == true)
          {
            deactivateGlobalMute();
            for (Player all : Bukkit.getOnlinePlayers()) {
              TitleAPI.sendTitle(all.getPlayer(), 30, 30, 30, "§2SCHREIBEN §8[§2AN§8]");
            }
          }
          else
          {
            activateGlobalMute();
            for (Player all : Bukkit.getOnlinePlayers()) {
              TitleAPI.sendTitle(all.getPlayer(), 30, 30, 30, "§4SCHREIBEN §8[§4AUS§8]");
            }
          }
        }
        if (args.length == 1)
        {
          // The words match case-insensitively; any other single word, or two or more arguments,
          // changes nothing. Repeating the state that is already active still broadcasts again.
          if (args[0].equalsIgnoreCase("an"))
          {
            activateGlobalMute();
            for (Player all : Bukkit.getOnlinePlayers()) {
              TitleAPI.sendTitle(all.getPlayer(), 30, 30, 30, "§4SCHREIBEN §8[§4AUS§8]");
            }

          }
          else if (args[0].equalsIgnoreCase("aus"))
          {
            deactivateGlobalMute();
            for (Player all : Bukkit.getOnlinePlayers()) {
              TitleAPI.sendTitle(all.getPlayer(), 30, 30, 30, "§2SCHREIBEN §8[§2AN§8]");
            }


          }
        }
      }
    }
    else
    {
      p.sendMessage("§2§lSternhain §r§7» §4Dazu hast du keine Rechte !");
    }
    return false;
  }

  @EventHandler
  public void onChat(AsyncPlayerChatEvent e)
  {
    Player p = e.getPlayer();

    if (globalmute == true) {
      // A player is exempt only when they are an operator and also hold sternhain.supporter;
      // having either one alone still gets the message cancelled.
      if (p.isOp() && p.hasPermission("sternhain.supporter")) return;
      e.setCancelled(true);
    }
  }

  private void activateGlobalMute()
  {
    globalmute = true;
    Bukkit.broadcastMessage("§2§lTannenwerk §r§7» §2Sie können nun nicht mehr schreiben !");
  }

  /**
   * Surrounds the notice with two blank lines before and after it, so it stands out in chat.
   */
  private void deactivateGlobalMute()
  {
    globalmute = false;
    Bukkit.broadcastMessage("§8");
    Bukkit.broadcastMessage("§8");
    Bukkit.broadcastMessage("§2§lTannenwerk §r§7» §2Sie können nun schreiben !");
    Bukkit.broadcastMessage("§8");
    Bukkit.broadcastMessage("§8");
  }
}
