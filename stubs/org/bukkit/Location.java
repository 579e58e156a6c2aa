// Bukkit stand-in.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ) {

	/**
	 * Truncates toward zero, while Bukkit floors, so -0.5 gives 0 here and -1 there.
	 */
	public int getBlockX() { return (int) getX; }
	public int getBlockY() { return (int) getY; }
	public int getBlockZ() { return (int) getZ; }
}
