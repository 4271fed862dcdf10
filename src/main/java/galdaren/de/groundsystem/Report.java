/*
 * Lets any sender report an online player: the first argument names the target, the rest form the
 * reason, the report goes to every online holder of tannenwerk.moderator, and the sender gets a
 * confirmation.
 */
package galdaren.de.groundsystem;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Report implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		CommandSender p = sender;
		
		if(cmd.getName().equalsIgnoreCase("report")){
			if(args.length >= 2){
				if(Bukkit.getPlayer(args[0]) != null){
					String reason = "";
					
					// Joins the remaining words with single spaces, so '/report Steve fly hack'
					// gives the reason 'fly hack'.
					for(int i = 1; i < args.length; i++){
						if(i > 1){
							reason += " ";
						}
						reason += args[i];
					}
					for(Player all : Bukkit.getOnlinePlayers()){
						if(all.hasPermission("tannenwerk.moderator")){	
							all.sendMessage(main.prefix + "§a " + p.getName() + "§7 hat §c" + args[0] + "§7, Wegen '§3 : " + reason + "§7' reportet");
						}
					}
				  p.sendMessage(main.prefix + "§2Fertig ein Supporter oder Mod wird sich darum kümmern :) !");
				}else{
					p.sendMessage(main.prefix + "§7 Der Spieler §e" + args[0] + "§7 ist nicht online!");
				}
			}else{
				p.sendMessage(main.prefix + "§7 Gib §a/Report §eSpieler §eGrund§8 §7an!");	
			}
		}
		// Returns true on every path, so wrong input only gets the plugin's own hint and never
		// Bukkit's usage text.
		return true;
	}
	
}
