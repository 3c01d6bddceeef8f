/*
 * Gives an in-game player sixteen cookies plus nausea and blindness, and tells them in gold text
 * that something bumped into them. Console senders only get a log line.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CmdUnknown implements CommandExecutor{
	DarknessCommands plugin;

	public CmdUnknown(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			plugin.log.info("You can only use that ingame!");
			return true;
		}
		if(!sender.hasPermission("dcmds.unkcmd")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		Player player = (Player) sender;
		ItemStack cookie = new ItemStack(Material.COOKIE, 16);
		// Both effects last 1000 ticks, about 50 seconds at 20 ticks per second, at amplifier 3,
		// which is level 4.
		player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 3));
		player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 1000, 3));
		// addItem fills free or matching slots. It returns any leftover that does not fit, which
		// is not used here, so that part of the stack is lost.
		player.getInventory().addItem(cookie);
		player.sendMessage(ChatColor.GOLD+"You feel something bump into you. Dazing you, and slipping something into your pocket");
		// Returning false after the effects are applied also makes Bukkit print the command's
		// usage text to the player.
		return false;
	}

}
