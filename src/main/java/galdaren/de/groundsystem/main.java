package galdaren.de.groundsystem;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that wires commands and listeners, with prefix and noPerms shared as static
 * strings.
 */
public class main extends JavaPlugin
{
  public static String prefix = "§2Tannenwerk §7» ";
  public static String noPerms = "§2Tannenwerk §7» §4Dazu hast du keine Permissions !";
  
  public void onEnable()
  {
    getCommand("tc").setExecutor(new teamchat());
    getCommand("cc").setExecutor(new chatleeren());
    getCommand("muteall").setExecutor(new mute());
    getCommand("antihackermodus").setExecutor(new hackermode());
    getCommand("ping").setExecutor(new ping());
    getCommand("gm").setExecutor(new gamemode());
    getCommand("kickall").setExecutor(new kickall());
    getCommand("Report").setExecutor(new Report());
    getCommand("sethub").setExecutor(new HubSetzen());
    // Four aliases each get their own stateless HubZurueck instance.
    getCommand("hub").setExecutor(new HubZurueck());
    getCommand("spawn").setExecutor(new HubZurueck());
    getCommand("lobby").setExecutor(new HubZurueck());
    getCommand("l").setExecutor(new HubZurueck());
    getCommand("netzwerk").setExecutor(new netzwerk());
    // Gruppen, Extra and mute are registered as listeners; mute's handler cancels chat while the
    // global mute is on. teamchat and chatleeren implement Listener but have no handlers.
    getServer().getPluginManager().registerEvents(new Gruppen(), this);
    getServer().getPluginManager().registerEvents(new Extra(), this);
    getServer().getPluginManager().registerEvents(new mute(), this);
    Bukkit.getConsoleSender().sendMessage("§e******************************");
    Bukkit.getConsoleSender().sendMessage("§2System by : Tannenwerk !");
    Bukkit.getConsoleSender().sendMessage("§e******************************");
  }
}
