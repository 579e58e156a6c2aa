// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

/**
 * The type is fixed at creation, whereas Bukkit's getType reads the world's current block.
 */
public record Block(World getWorld, int getX, int getY, int getZ, Material getType) {

	public Location getLocation() { return new Location(getWorld, getX, getY, getZ); }
}
