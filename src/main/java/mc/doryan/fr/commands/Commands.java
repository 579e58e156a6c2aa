/*
 * Handles the logblock command for players holding the logblock.commands permission. With no
 * arguments it prints an info panel with the version and update state read from Core. With the
 * argument info it adds the player to the shared Core.instance.isBlockInfo set, which the
 * block-break listener reads to report on the next block that player breaks.
 */
package mc.doryan.fr.commands;

import mc.doryan.fr.Core;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
		
		// Console and other non-player senders get no reply, and returning true stops Bukkit from
		// printing the usage text.
		if(!(sender instanceof Player)) {
			return true;
		} else {
			
			Player player = (Player) sender;
			
			/**
			 * @permission logblock.commands
			 */
			
			if(player.hasPermission("logblock.commands")) {
				if(args.length == 0) {
					player.sendMessage("§7§m--------------------§7[ §cLogBlock §7]§7§m--------------------");
					player.sendMessage("");
					player.sendMessage("§cAuthor: §fExampleAuthor");
					player.sendMessage("§cVersion: §f" + Core.instance.getDescription().getVersion());
					if(Core.instance.getSpigotUpdater() == null) {
						player.sendMessage("§cUpdate: §athis plugin has update !");
					} else {
						player.sendMessage("§cUpdate: " + (Core.instance.getSpigotUpdater().isUpToDate() == false ? "§athis plugin has update !" : "§cthis plugin does not have update !"));
					}
					player.sendMessage("§cDescription: §aAllows to have information on a block");
					player.sendMessage("");
					player.sendMessage("§7List all commands:");
					player.sendMessage("§6- §e/logblock");
					player.sendMessage("§6- §e/logblock info");
					player.sendMessage("");
					player.sendMessage("§7§m----------------------------------------------------");
					return true;
				} else {
					
					if(args[0].equalsIgnoreCase("info")) {
						
						Core.instance.isBlockInfo.add(player);
						player.sendMessage(Core.instance.getPrefix() + "§6Break a block to get block infomation !");
						
					}
					
				}
			} else {
				player.sendMessage(Core.instance.getPrefix() + "§cYou don't have permission !");
			}
			
		}
		

		// Reached after the info subcommand, after an unknown argument or after a permission
		// refusal; returning false makes Bukkit also send the command's usage message.
		return false;
	}

}
