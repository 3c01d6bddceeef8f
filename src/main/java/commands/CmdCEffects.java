/*
 * Removes a fixed set of 18 potion effect types from a player. With no arguments, a player sender
 * clears its own effects after seeing the configured selfremptionmessage. With a name, the online
 * target is cleared and told rempotionreceivermsg, and the sender gets rempotionsendermsg with
 * <playername> filled in, colour-stripped when the sender is the console. All message texts are
 * read from the plugin config on each call, with '&' colour codes translated.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class CmdCEffects implements CommandExecutor {
	@SuppressWarnings("unused")
	DarknessCommands plugin;
	
	public CmdCEffects(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		//IF sender does not have permission to do this...
		if(!sender.hasPermission("dcmds.removeeffects")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		
		
		//If there are no arguments
		if(args.length ==0){
			if(sender instanceof Player){
				Player player = (Player) sender;
				Configuration Config = plugin.getConfig();
				// The confirmation is sent before the effects are removed; both happen within this
				// one call.
				String remptionmsg = Config.getString("selfremptionmessage");
				String formatedselfrem = ChatColor.translateAlternateColorCodes('&', remptionmsg);
				player.sendMessage(formatedselfrem);
				// Removing a type the player does not have does nothing, so the whole list can be
				// applied without checking. Only the 18 types listed here are touched, the same
				// list as the targeted path below.
				player.removePotionEffect(PotionEffectType.BLINDNESS);
				player.removePotionEffect(PotionEffectType.CONFUSION);
				player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
				player.removePotionEffect(PotionEffectType.FAST_DIGGING);
				player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
				player.removePotionEffect(PotionEffectType.HARM);
				player.removePotionEffect(PotionEffectType.HEAL);
				player.removePotionEffect(PotionEffectType.HUNGER);
				player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
				player.removePotionEffect(PotionEffectType.INVISIBILITY);
				player.removePotionEffect(PotionEffectType.JUMP);
				player.removePotionEffect(PotionEffectType.NIGHT_VISION);
				player.removePotionEffect(PotionEffectType.POISON);
				player.removePotionEffect(PotionEffectType.REGENERATION);
				player.removePotionEffect(PotionEffectType.SLOW);
				player.removePotionEffect(PotionEffectType.SPEED);
				player.removePotionEffect(PotionEffectType.WATER_BREATHING);
				player.removePotionEffect(PotionEffectType.WEAKNESS);
				return true;
				
			}else{
				plugin.log.info("Invalid player. Usage: /rempotion <username>");
				return true;
			}
		}
		// Only online players resolve; an unknown or offline name gets the usage line instead.
		Player user = plugin.getServer().getPlayer(args[0]);
		if(user == null){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED+"Invalid player. Usage: /rempotion <username>");
				return true;
			}else{
				plugin.log.info("Invalid player. Usage: /rempotion <username>");
				return true;
			}
		}else{
			// Same 18 types as the self path above, applied to the named target.
			user.removePotionEffect(PotionEffectType.BLINDNESS);
			user.removePotionEffect(PotionEffectType.CONFUSION);
			user.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
			user.removePotionEffect(PotionEffectType.FAST_DIGGING);
			user.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
			user.removePotionEffect(PotionEffectType.HARM);
			user.removePotionEffect(PotionEffectType.HEAL);
			user.removePotionEffect(PotionEffectType.HUNGER);
			user.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
			user.removePotionEffect(PotionEffectType.INVISIBILITY);
			user.removePotionEffect(PotionEffectType.JUMP);
			user.removePotionEffect(PotionEffectType.NIGHT_VISION);
			user.removePotionEffect(PotionEffectType.POISON);
			user.removePotionEffect(PotionEffectType.REGENERATION);
			user.removePotionEffect(PotionEffectType.SLOW);
			user.removePotionEffect(PotionEffectType.SPEED);
			user.removePotionEffect(PotionEffectType.WATER_BREATHING);
			user.removePotionEffect(PotionEffectType.WEAKNESS);
			
			Configuration Config = plugin.getConfig();
			String rempotionsendermsg = Config.getString("rempotionsendermsg");
			String formatedremsendermsg = ChatColor.translateAlternateColorCodes('&', rempotionsendermsg);
			// <playername> is substituted after colour translation, using the target's name and
			// not its display name. For example, "&aCleared <playername>" becomes a green "Cleared
			// Steve".
			formatedremsendermsg = formatedremsendermsg.replace("<playername>", user.getName());
			String rempotionreceivermsg = Config.getString("rempotionreceivermsg");
			String formatedremrecievermsg = ChatColor.translateAlternateColorCodes('&', rempotionreceivermsg);
			// The target is told even when it is the sender itself, so a self-targeted call sends
			// both messages to one player.
			user.sendMessage(formatedremrecievermsg);
			
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(formatedremsendermsg);
				return true;
			}else{
				// The translated colour codes are stripped so the log line holds plain text.
				String strippedsendermsg = ChatColor.stripColor(formatedremsendermsg);
				plugin.log.info(strippedsendermsg);
			}
		}
		
		return true;
	}

}
