// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public record Player(String getName, GameMode getGameMode, boolean isOp) implements CommandSender {

	/**
	 * Any permission is granted exactly when the player is op; Bukkit also weighs permission
	 * defaults and attachments.
	 */
	public boolean hasPermission(String permission) { return isOp; }

	public void sendMessage(String message) { Bukkit.print(getName, message); }
}
