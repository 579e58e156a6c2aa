// Stand-in for a Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static PluginManager manager;

	public static PluginManager getPluginManager() { return manager; }
	/**
	 * Never null here, unlike Bukkit, which gives null for a world that is not loaded.
	 */
	public static World getWorld(String name) { return new World(name); }
	public static CommandSender getConsoleSender() { return message -> print("console", message); }

	public static void print(String name, String message) {
		System.out.println("[" + name + "] " + message.replaceAll("§.", ""));
	}

	/**
	 * Bukkit has no main; this one loads the plugin once, then plays each stdin line as a join,
	 * command, place or break.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		manager = new PluginManager();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.init(new PluginDescriptionFile("" + yml.get("version")), new File(args.length > 0 ? args[0] : ".", "plugins/" + yml.get("name")));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] w = in.nextLine().split(" ");
			Player player = players.get(w[0]);
			try {
				if (w[1].equals("join")) {
					players.put(w[0], player = new Player(w[0], GameMode.valueOf(w[2].toUpperCase()), w.length > 3));
					manager.callEvent(new PlayerJoinEvent(player));
				} else if (w[1].startsWith("/")) {
					Command command = plugin.getCommand(w[1].substring(1));
					command.getExecutor().onCommand(player == null ? getConsoleSender() : player, command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
				} else {
					Block block = new Block(getWorld(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5]), Material.valueOf(w.length > 6 ? w[6].toUpperCase() : "AIR"));
					if (w[1].equals("place")) {
						manager.callEvent(new BlockPlaceEvent(block, player, w.length > 7));
					} else {
						BlockBreakEvent event = new BlockBreakEvent(block, player);
						event.setCancelled(w.length > 7);
						manager.callEvent(event);
						print(w[0], event.isCancelled() ? "(break cancelled)" : "(block broken)");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
