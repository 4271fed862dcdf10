/*
 * Saves where an admin stands as the hub. With tannenwerk.admin, /sethub loads tannenhub.yml,
 * overwrites the six keys under Spawn.spawn with the player's position, view angles and world
 * name, and writes the file back, so any other keys in the file stay.
 */
package galdaren.de.groundsystem;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Stores the sender's place as the hub in the yml file that HubZurueck reads.
 */
public class HubSetzen
  implements CommandExecutor
{
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    Player p = (Player)sender;
    if (cmd.getName().equalsIgnoreCase("sethub")) {
      if (p.hasPermission("tannenwerk.admin"))
      {
        // A relative path, resolved against the server's working directory; Java reads the doubled
        // slashes as single separators.
        File file = new File("plugins//Tannenwerk//tannenhub.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        Location loc = p.getLocation();
        cfg.set("Spawn.spawn.X", loc.getX());
        cfg.set("Spawn.spawn.Y", loc.getY());
        cfg.set("Spawn.spawn.Z", loc.getZ());
        cfg.set("Spawn.spawn.Yaw", loc.getYaw());
        cfg.set("Spawn.spawn.Pitch", loc.getPitch());
        // Only the world's name is stored, so reading the hub back means looking the world up by
        // that name.
        cfg.set("Spawn.spawn.Welt", loc.getWorld().getName());
        try {
          // save creates the plugin's folder too
          cfg.save(file);
        } catch (IOException e) {
          // A failed save only prints the trace; the player still gets the success message below.
          e.printStackTrace();
        }
        p.sendMessage("§2Tannenwerk §7: §2Der Hub wurde gesetzt !");
      } else {
        p.sendMessage(main.noPerms);
      }
    }
    return false;
  }
}
