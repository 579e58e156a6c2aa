/*
 * Compares, once at construction, the first line served for a resource id with the plugin's
 * version.
 */
package mc.doryan.fr.updater;

import java.net.URL;
import java.util.Scanner;

import mc.doryan.fr.Core;

import org.bukkit.plugin.java.JavaPlugin;

public class SpigotUpdater {

	private boolean upToDate = true;

	public SpigotUpdater(JavaPlugin plugin, int resource) {
		try (Scanner scanner = new Scanner(new URL(System.getProperty("logblock.updater", "https://api.spigotmc.org/legacy/update.php?resource=") + resource).openStream())) {
			// The match is exact after trimming; an empty reply throws from nextLine and, like a
			// network error, leaves upToDate true.
			this.upToDate = scanner.nextLine().trim().equals(plugin.getDescription().getVersion());
		} catch (Exception e) {
			Core.log("§cUpdate check failed: " + e);
		}
	}

	public boolean isUpToDate() {
		return upToDate;
	}

}
