/*
 * Keeps a YAML record of blocks that players place, and shows that record back to players. Each
 * placement is stored twice under the same index N: integer coordinates go under locations.blockN,
 * and author, type, date, game mode and location go under blocks.blockN. The file is then saved. A
 * break by a player in Core.instance.isBlockInfo is cancelled and answered with the matching
 * record. Any other uncancelled break deletes both sections for that position, and operators are
 * told on join when the update checker reports a newer version.
 */
package mc.doryan.fr.listeners;

import java.io.IOException;

import mc.doryan.fr.Core;
import mc.doryan.fr.objet.BlockInfo;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {

	@EventHandler
	public void PlayerJoinEvent_(PlayerJoinEvent e) {
		
		Player p = e.getPlayer();
		
		if(p.isOp() && !Core.instance.getSpigotUpdater().isUpToDate()) {
			p.sendMessage(Core.instance.getPrefix() + "§cThis plugin is not update !");
			p.sendMessage(Core.instance.getPrefix() + "§cDownload here");
			p.sendMessage(Core.instance.getPrefix() + "§ehttp://www.spigotmc.org/resources/32909");
		}
		
	}
	
	@EventHandler
	public void BlockPlaceEvent_(BlockPlaceEvent e) {
		
		// Cancelled placements are skipped, so no record is written for a block that never
		// appeared.
		if(e.isCancelled()) {
			return;
		}
		
		int i = 0;
		// getKeys(true) lists nested paths. The filter below keeps only section keys such as
		// locations.block3 and drops their children, such as locations.block3.x.
		for(String objects : Core.getBlocksConfig().getKeys(true)) {
			
			if(objects.contains("locations.block")
					&& !objects.contains("world")
					&& !objects.contains("x")
					&& !objects.contains("y")
					&& !objects.contains("z")) {
				
				// substring(15) strips the prefix locations.block, so locations.block3 yields 3
				// and i becomes 4. The new index is one past the highest in use, gaps left by
				// removals are not refilled, and with no entries i stays 0.
				i = Math.max(i, Integer.parseInt(objects.substring(15)) + 1);
				
			}
			
		}
		
		// The locations section holds the coordinates as integers for the removal lookup. The
		// blocks section below holds the details shown in info mode, with the location as doubles
		// from getLocation.
		Core.getBlocksConfig().set("locations.block" + i + ".world", e.getBlock().getWorld().getName());
		Core.getBlocksConfig().set("locations.block" + i + ".x", e.getBlock().getX());
		Core.getBlocksConfig().set("locations.block" + i + ".y", e.getBlock().getY());
		Core.getBlocksConfig().set("locations.block" + i + ".z", e.getBlock().getZ());
		Core.getBlocksConfig().set("blocks.block" + i + ".author", e.getPlayer().getName());
		Core.getBlocksConfig().set("blocks.block" + i + ".block", e.getBlock().getType().toString());
		Core.getBlocksConfig().set("blocks.block" + i + ".date", Core.instance.formatDate(System.currentTimeMillis()));
		Core.getBlocksConfig().set("blocks.block" + i + ".gameMode", e.getPlayer().getGameMode().toString());
		Core.getBlocksConfig().set("blocks.block" + i + ".location.world", e.getBlock().getLocation().getWorld().getName());
		Core.getBlocksConfig().set("blocks.block" + i + ".location.x", e.getBlock().getLocation().getX());
		Core.getBlocksConfig().set("blocks.block" + i + ".location.y", e.getBlock().getLocation().getY());
		Core.getBlocksConfig().set("blocks.block" + i + ".location.z", e.getBlock().getLocation().getZ());
		
		try {
			// The file is written at once on every placement; a failed write is only logged.
			Core.getBlocksConfig().save(Core.getBlockFile());
			Core.log("§aFichier de bloc est sauvegardé !");
		} catch (IOException e1) {
			Core.log("§cFichier de bloc n'a pas pu être sauvegardé !");
			e1.printStackTrace();
		}
		
	}
	
	@EventHandler
	public void BlockBreakEvent_(BlockBreakEvent e) {
		
		// Info mode is checked first, so an inspected break never deletes a record, even when the
		// event is already cancelled.
		if(Core.instance.isBlockInfo.contains(e.getPlayer())) {
			
			for(String objects : Core.getBlocksConfig().getKeys(true)) {
				
				if(objects.contains("blocks.block")) {

						BlockInfo blockInfo = new BlockInfo(objects);
							
						if(e.getBlock().getLocation().getWorld().getName().equals(blockInfo.getLocation().getWorld().getName()) && e.getBlock().getLocation().getX() == blockInfo.getLocation().getX() && e.getBlock().getLocation().getY() == blockInfo.getLocation().getY() && e.getBlock().getLocation().getZ() == blockInfo.getLocation().getZ()) {
							
							e.getPlayer().sendMessage("§7§m--------------------§7[ §cLogBlock §7]§7§m--------------------");
							e.getPlayer().sendMessage("");
							e.getPlayer().sendMessage("§7Block Type: §f" + blockInfo.getBlock().toString().replace("_", " "));
							e.getPlayer().sendMessage("§7Author: §f" + blockInfo.getAuthor());
							e.getPlayer().sendMessage("§7Date: §f" + blockInfo.getDate());
							e.getPlayer().sendMessage("§7GameMode: §f" + blockInfo.getGameMode().toString());
							e.getPlayer().sendMessage("§7Location: §e" + blockInfo.getLocation().getWorld().getName() + "§f, §e" + blockInfo.getLocation().getX() + "§f, §e" + blockInfo.getLocation().getY() + "§f, §e" + blockInfo.getLocation().getZ());
							e.getPlayer().sendMessage("");
							e.getPlayer().sendMessage("§7§m----------------------------------------------------");
							
							// Cancelling keeps the inspected block in place, and removing the
							// player from the set limits info mode to one successful lookup.
							e.setCancelled(true);
							Core.instance.isBlockInfo.remove(e.getPlayer());
							return;
							
						}
					}
					
			}
			// Reached when no stored record matches. The break is still cancelled, and the player
			// stays in info mode for the next break.
			e.getPlayer().sendMessage(Core.instance.getPrefix() + "§cThis block is not in the file (this block was placed before putting the plugin or this block is not placed by a player) !");
			e.setCancelled(true);
			return;
		} else if(!e.isCancelled()) {
			
			for(String objects : Core.getBlocksConfig().getKeys(true)) {
				
				if(objects.contains("locations.block")
						&& !objects.contains("world")
						&& !objects.contains("x")
						&& !objects.contains("y")
						&& !objects.contains("z")) {
					
					// getInt returns 0 for a missing value, so a section without coordinates is
					// compared as 0, 0, 0.
					String world = Core.getBlocksConfig().getString(objects + ".world");
					int x = Core.getBlocksConfig().getInt(objects + ".x");
					int y = Core.getBlocksConfig().getInt(objects + ".y");
					int z = Core.getBlocksConfig().getInt(objects + ".z");
					
					Core.log("§e" + e.getBlock().getWorld().getName() + " §a> §6" + world);
					Core.log("§e" + e.getBlock().getLocation().getBlockX() + " §a> §6" + x);
					Core.log("§e" + e.getBlock().getLocation().getBlockY() + " §a> §6" + y);
					Core.log("§e" + e.getBlock().getLocation().getBlockZ() + " §a> §6" + z);
						
						
					if(e.getBlock().getLocation().getWorld().getName().equals(world) && e.getBlock().getLocation().getBlockX() == x && e.getBlock().getLocation().getBlockY() == y && e.getBlock().getLocation().getBlockZ() == z) {
						Core.getBlocksConfig().set(objects, null);
						// substring(9) drops the nine-character word locations, so
						// locations.block3 becomes blocks.block3 and the detail section with the
						// same index is deleted too. Setting a path to null removes the whole
						// section.
						Core.getBlocksConfig().set("blocks" + objects.substring(9), null);
						try {
							Core.getBlocksConfig().save(Core.getBlockFile());
							Core.log("§aFichier de bloc est sauvegardé !");
						} catch (IOException e1) {
							Core.log("§cFichier de bloc n'a pas pu être sauvegardé !");
							e1.printStackTrace();
						}
						
						// Only the first matching entry is removed before the handler returns.
						return;
						
					}
					
				}
				
			}
			
		}
		
	}
	
}
