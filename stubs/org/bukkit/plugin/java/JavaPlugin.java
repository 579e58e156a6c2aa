// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private Map<String, Command> commands = new HashMap<>();

	public void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * Any name yields a Command, whereas Bukkit gives null for undeclared ones.
	 */
	public Command getCommand(String name) { return commands.computeIfAbsent(name, key -> new Command()); }
	public abstract void onEnable();
}
