/*
 * Gives a player a one-time care package of 10 cooked beef and 64 torches. Players who have
 * claimed it are kept by display name in the config list carepackage.players. That list is checked
 * and updated on each use and saved to disk, so a second claim is refused. Console senders are
 * turned away before any lookup.
 */
package commands;

import java.util.List;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CmdCarePackage implements CommandExecutor {
	DarknessCommands plugin;
	
	public CmdCarePackage(DarknessCommands plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			plugin.log.info("This command is only availible in-game!");
			return true;
		}
		Player player = (Player)sender;

		
		// The list is read from the config on each call, before the permission check.
		@SuppressWarnings("unchecked")
		List<String> configList = (List<String>) plugin.getConfig().getList("carepackage.players");
		
		
		if(sender.hasPermission("dcmds.carepackage")){
			// The match is exact and case-sensitive against the player's display name as stored.
			if(configList.contains(player.getDisplayName())){
				player.sendMessage(ChatColor.GRAY+"You've already used this!");
				return true;
			}else{
				// The name is saved before the items are given; what does not fit in the
				// inventory is dropped at the player's feet.
				configList.add(player.getDisplayName());
				plugin.getConfig().set("carepackage.players", configList);
				plugin.saveConfig();
				player.sendMessage(ChatColor.GRAY+"There you go, enjoy.");
				ItemStack food = new ItemStack(Material.COOKED_BEEF, 10);
				ItemStack torch = new ItemStack(Material.TORCH, 64);
				// addItem returns the stacks that did not fit, keyed by argument index. For
				// example, a full inventory returns both stacks, and both are dropped at the
				// player's location.
				for(ItemStack left : player.getInventory().addItem(food, torch).values()){
					player.getWorld().dropItemNaturally(player.getLocation(), left);
				}
			}
		}else{
			sender.sendMessage(ChatColor.RED+"You don't have permission!");
		}
		
		
		
		return true;
	}

}
