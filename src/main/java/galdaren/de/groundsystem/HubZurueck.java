/*
 * Teleports the sending player to the hub stored in plugins/Tannenwerk/tannenhub.yml, reading
 * coordinates, view angles and world name under Spawn.spawn, then confirms with a message and a
 * sound.
 */
package galdaren.de.groundsystem;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class HubZurueck
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = (Player)sender;
    
    File file = new File("plugins//Tannenwerk//tannenhub.yml");
    if (!file.exists())
    {
      p.sendMessage("§4Nutze zuerst /sethub :)");
                 p.playSound(p.getLocation(), Sound.ANVIL_LAND, 3.0F, 1.0F);
      return true;
    }
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    
    // Starting from the player's own location and overwriting every field means a missing numeric
    // key gives 0.0 rather than an error.
    Location loc = p.getLocation();
    loc.setX(cfg.getDouble("Spawn.spawn.X"));
    loc.setY(cfg.getDouble("Spawn.spawn.Y"));
    loc.setZ(cfg.getDouble("Spawn.spawn.Z"));
    loc.setYaw((float)cfg.getDouble("Spawn.spawn.Yaw"));
    loc.setPitch((float)cfg.getDouble("Spawn.spawn.Pitch"));
    loc.setWorld(Bukkit.getWorld(cfg.getString("Spawn.spawn.Welt")));
    p.teleport(loc);
    p.sendMessage("§2Tannenwerk §7: §2Du bist nun wieder am Hub !");
                 p.playSound(p.getLocation(), Sound.LEVEL_UP, 3.0F, 2.0F);
    

    // Always true, so Bukkit never prints the usage text, not even when no hub file exists.
    return true;
  }
}
