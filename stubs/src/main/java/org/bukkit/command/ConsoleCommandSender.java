// Stand-in for the Bukkit server API (Minecraft 1.8.8): the type Bukkit.getConsoleSender() gives.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
