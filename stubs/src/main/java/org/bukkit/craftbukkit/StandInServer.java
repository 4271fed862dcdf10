// Stand-in for the Minecraft server that loads this plugin; it reads what players do from
// standard input and prints, a line each, what they and the console get. Not Minecraft itself.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ConsoleCommandSender {
	public final PrintStream out;
	/** Online players by their name in lower case. */
	public final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	public final Map<String, World> worlds = new LinkedHashMap<String, World>();
	/** The commands of plugin.yml by their name in lower case. */
	public final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();

	private StandInServer(PrintStream out) {
		this.out = out;
		world("world");
	}

	/** Loads the plugin that plugin.yml on the class path names, gives it its commands and enables it. */
	public static StandInServer load(PrintStream out) throws ReflectiveOperationException {
		StandInServer server = new StandInServer(out);
		Bukkit.setServer(server);
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			server.commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		((JavaPlugin) Class.forName((String) yml.get("main")).newInstance()).onEnable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = load(new PrintStream(System.out, true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.line(line);
			} catch (Exception e) {
				server.sendMessage("error on '" + line + "': " + e);
			}
		}
	}

	/**
	 * One line of input: "join NAME PING [PERMISSION...]" ("op" makes him op), "tp NAME WORLD X Y Z
	 * YAW PITCH", "NAME /COMMAND [ARGS...]" (NAME console: the console sends it) or "NAME TEXT" (a
	 * chat line). Blank lines and # skip.
	 */
	public void line(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split("\\s+");
		if (w[0].isEmpty() || w[0].startsWith("#")) {
			return;
		}
		if (w[0].equals("join")) {
			players.put(w[1].toLowerCase(), new CraftPlayer(this, w[1], Integer.parseInt(w[2]),
					Arrays.asList(w).subList(3, w.length), new Location(world("world"), 0, 64, 0, 0, 0)));
		} else if (w[0].equals("tp")) {
			player(w[1]).teleport(new Location(world(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					Double.parseDouble(w[5]), Float.parseFloat(w[6]), Float.parseFloat(w[7])));
		} else if (w.length > 1 && w[1].startsWith("/")) {
			PluginCommand cmd = commands.get(w[1].substring(1).toLowerCase());
			if (cmd == null) {
				// Bukkit words this reply differently; PluginTest checks for this exact text.
				player(w[0]).sendMessage("Unknown command " + w[1]);
			} else {
				cmd.execute(w[0].equals("console") ? this : player(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			}
		} else {
			chat(player(w[0]), line.trim().substring(w[0].length()).trim());
		}
	}

	private CraftPlayer player(String name) {
		CraftPlayer p = players.get(name.toLowerCase());
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	/** The world of that name, loaded when first named. */
	private World world(final String name) {
		if (!worlds.containsKey(name)) {
			worlds.put(name, () -> name);
		}
		return worlds.get(name);
	}

	/** Fires the chat event; unless it is cancelled, every online player gets the formatted line. */
	private void chat(CraftPlayer p, String message) throws ReflectiveOperationException {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		// Runs every handler in getMethods order, not by EventPriority as Bukkit does.
		for (Map.Entry<Method, Listener> h : handlers) {
			if (h.getKey().getParameterTypes()[0].isInstance(e)) {
				h.getKey().invoke(h.getValue(), e);
			}
		}
		if (!e.isCancelled()) {
			broadcastMessage(String.format(e.getFormat(), p.getDisplayName(), e.getMessage()));
		}
	}

	public int broadcastMessage(String message) {
		// Only players get it; Bukkit also shows a broadcast on the console.
		for (CraftPlayer p : players.values()) {
			p.sendMessage(message);
		}
		return players.size();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new SimpleEntry<Method, Listener>(m, listener));
			}
		}
	}

	public void sendMessage(String message) {
		out.println("[console] " + message);
	}

	public String getName() {
		return "CONSOLE";
	}

	/** The console holds every permission. */
	public boolean hasPermission(String permission) {
		return true;
	}
}
