/*
 * Reads one logged block's fields back from the shared blocks config, each getter looking up its
 * own key under a path cut from the given key.
 */
package mc.doryan.fr.objet;

import mc.doryan.fr.Core;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;

public class BlockInfo {

	private String path;

	public BlockInfo(String key) {
		String[] keys = key.split("\\.");
		// Keeps the first two dotted parts, so "a.b.author" gives "a.b."; a key with only one part
		// throws.
		this.path = keys[0] + "." + keys[1] + ".";
	}

	private String get(String key) {
		return Core.getBlocksConfig().getString(path + key);
	}

	public Location getLocation() {
		return new Location(Bukkit.getWorld(get("location.world")), Double.parseDouble(get("location.x")), Double.parseDouble(get("location.y")), Double.parseDouble(get("location.z")));
	}

	public Material getBlock() {
		return Material.valueOf(get("block"));
	}

	public String getAuthor() {
		return get("author");
	}

	public String getDate() {
		return get("date");
	}

	public GameMode getGameMode() {
		return GameMode.valueOf(get("gameMode"));
	}

}
