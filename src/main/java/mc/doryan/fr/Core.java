/*
 * Plugin entry point: onEnable stores the instance, loads blocks.yml into a static YAML config
 * that BlockInfo reads, runs the Spigot version check, then wires up the logblock command and the
 * event listener. The other methods give shared chat prefix, date text and console output.
 */
package mc.doryan.fr;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import mc.doryan.fr.commands.Commands;
import mc.doryan.fr.listeners.Events;
import mc.doryan.fr.updater.SpigotUpdater;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

	public static Core instance;
	public Set<Player> isBlockInfo = new HashSet<>();
	private static YamlConfiguration blocksConfig;
	private SpigotUpdater spigotUpdater;

	@Override
	public void onEnable() {
		// This must come first, because getBlockFile on the next line reads instance to find the
		// data folder.
		instance = this;
		blocksConfig = YamlConfiguration.loadConfiguration(getBlockFile());
		// The check runs inside the constructor, so enabling waits for the remote reply or its
		// failure.
		spigotUpdater = new SpigotUpdater(this, 32909);
		getCommand("logblock").setExecutor(new Commands());
		Bukkit.getPluginManager().registerEvents(new Events(), this);
	}

	public SpigotUpdater getSpigotUpdater() {
		return spigotUpdater;
	}

	public String getPrefix() {
		return "§7[§cLogBlock§7] ";
	}

	public String formatDate(long time) {
		// Uses the JVM's default time zone; with UTC, 0 gives 01/01/1970 00:00:00.
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(time));
	}

	public static YamlConfiguration getBlocksConfig() {
		return blocksConfig;
	}

	public static File getBlockFile() {
		return new File(instance.getDataFolder(), "blocks.yml");
	}

	public static void log(String message) {
		Bukkit.getConsoleSender().sendMessage(message);
	}

}
