// Bukkit stand-in.
package org.bukkit;

/**
 * Only five materials here; valueOf of any other Bukkit name throws.
 */
public enum Material {
	AIR, STONE, DIRT, OAK_LOG, GLASS
}
