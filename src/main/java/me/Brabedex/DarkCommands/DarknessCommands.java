/*
 * Bukkit plugin main class that sets up the whole plugin when the server enables it. onEnable
 * writes missing config defaults, creates the quit maps and the logger, binds each command name to
 * an executor built with this plugin, registers the player listener, and looks up Vault services
 * when Vault is loaded. The command and listener objects get this instance, so the public lists
 * and maps here are state they can share in memory. The Vault permission, economy and chat handles
 * are static and stay null unless a provider is found.
 */
package me.Brabedex.DarkCommands;

import commands.CmdBCast;
import commands.CmdBan;
import commands.CmdCEffects;
import commands.CmdCarePackage;
import commands.CmdCi;
import commands.CmdClearExp;
import commands.CmdDrunk;
import commands.CmdFeed;
import commands.CmdForceCmd;
import commands.CmdFreeze;
import commands.CmdGameMode;
import commands.CmdHeal;
import commands.CmdInvisible;
import commands.CmdIp;
import commands.CmdKick;
import commands.CmdKill;
import commands.CmdLevelUp;
import commands.CmdMute;
import commands.CmdPardon;
import commands.CmdQuit;
import commands.CmdRKick;
import commands.CmdRageQuit;
import commands.CmdStaffList;
import commands.CmdStop;
import commands.CmdSuicide;
import commands.CmdUnknown;

import core.CmdCoreCmds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import listeners.PlayerListener;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class DarknessCommands extends JavaPlugin {

	
	/**
	 * Null until onEnable creates it, which happens before the Vault branch that may log through
	 * it.
	 */
	public DarknessCommandsLogger log;

	/**
	 * Created in onEnable rather than here, so both maps are null until the plugin is enabled.
	 */
	public HashMap<String, String> ragequitlist;
	public HashMap<String, String> quitlist;
	/**
	 * These lists live only in memory, since nothing here loads or saves them; ArrayList also
	 * accepts the same name twice.
	 */
	public ArrayList<String> freezelist = new ArrayList<String>();
	public ArrayList<String> mutelist = new ArrayList<String>();
	public ArrayList<String> drunklist = new ArrayList<String>();
	public ArrayList<String> carepackage = new ArrayList<String>();
	
	/**
	 * Each stays null when Vault is missing or has no provider registered for that service.
	 */
	public static Permission permission = null;
	public static Economy economy = null;
	public static Chat chat = null;
	
	/**
	 * addDefault only registers fallback values; with copyDefaults on, saveConfig also writes any
	 * key missing from config.yml, while a value already in the file wins, so a file holding
	 * levelup.amount: 5 still reads back 5.
	 */
	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		String defaultlevelupamount = "levelup.amount";
		String defaultmaxlevelupamount = "levelup.max";
		String[] carepackageusers = {};
		String[] bans = {};
		String[] stopMessages = {"About to restart...", "Restarting!"};
		
		// Empty modifiable lists are stored so that later reads of these keys get a list that
		// commands can add to, rather than null.
		getConfig().addDefault("carepackage.players", new ArrayList<String>(Arrays.asList(carepackageusers)));
		getConfig().addDefault("bans", new ArrayList<String>(Arrays.asList(bans)));
		// The level-up amount and maximum are stored as numbers, which getInt reads.
		getConfig().addDefault(defaultlevelupamount, 1);
		getConfig().addDefault(defaultmaxlevelupamount, 100);
		// Text uses & colour codes and literal tokens such as <playername> or <command>, which are
		// stored here unchanged.
		getConfig().addDefault("bcastprefix", "&f[&cDarkBroadcast&f]");
		getConfig().addDefault("selfremptionmessage", "&7You have cleared all potion effects on yourself.");
		getConfig().addDefault("rempotionsendermsg", "&2You have removed potion effects on &b<playername>&2!");
		getConfig().addDefault("rempotionreceivermsg","&7You have had all potion effects on you removed.");
		getConfig().addDefault("selfclearinventorymsg", "&7You have cleared your inventory.");
		getConfig().addDefault("clearinventorymsg", "&7You have cleared &b<playername>s &7inventory.");
		getConfig().addDefault("defaultmsgsentwhenforcingacommand", "&2You have forced &b<playername> &2to run <command>!");
		getConfig().addDefault("defaultkickmsg", "&4You have been Kicked.");
		getConfig().addDefault("msgsenttoplayerwhokicked", "&5You have kicked &b<playername>.");
		getConfig().addDefault("nicksymbol", "~");
		getConfig().addDefault("quitmessage", "&e<playername> has Quit.");
		getConfig().addDefault("quitdisconnectmessage", "You have Quit.");
		getConfig().addDefault("ragequitmessage", "&4<playername> has RAGEQUIT!");
		getConfig().addDefault("ragequitdisconnectmessage","&4RAGEEEEEEE");
		getConfig().addDefault("defaultrkickmsg", "&4You have been caught by the popo doing something naughty. Your inventory has been &ocleared.");
		getConfig().addDefault("msgsenttoplayerwhorobkicked", "&4You have rob-kicked &b<playername>.");
		// These flags are booleans, which getBoolean reads.
		getConfig().addDefault("stopsaveworld", true);
		// Saved as a list of two strings rather than a single message.
		getConfig().addDefault("stopmessages", Arrays.asList(stopMessages));
		getConfig().addDefault("stopprefixenabled", true);
		getConfig().addDefault("stopprefix", "[&4DarkCommands&f]");
		getConfig().addDefault("suicidemsg", "&b<playername> &c has commit suicide!");
		
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	/**
	 * Config comes first so that executors built below can read settings, and the maps are created
	 * before any executor can reach them.
	 */
	public void onEnable(){
		loadConfig();
		
		ragequitlist = new HashMap<String, String>();
		quitlist = new HashMap<String, String>();
		
		log = new DarknessCommandsLogger(this);
		
		// getCommand returns null for a name not declared in plugin.yml, so every name bound here
		// must be declared there or setExecutor throws.
		getCommand("broadcast").setExecutor(new CmdBCast(this));
		getCommand("rempotion").setExecutor(new CmdCEffects(this));
		getCommand("clearinventory").setExecutor(new CmdCi(this));
		getCommand("darknesscommands").setExecutor(new CmdCoreCmds(this));
		getCommand("drunk").setExecutor(new CmdDrunk(this));
		getCommand("feed").setExecutor(new CmdFeed(this));
		getCommand("forcecmd").setExecutor(new CmdForceCmd(this));
		getCommand("freeze").setExecutor(new CmdFreeze(this));
		getCommand("heal").setExecutor(new CmdHeal(this));
		getCommand("ip").setExecutor(new CmdIp(this));
		getCommand("kick").setExecutor(new CmdKick(this));
		getCommand("kill").setExecutor(new CmdKill(this));
		getCommand("mute").setExecutor(new CmdMute(this));
		getCommand("quit").setExecutor(new CmdQuit(this));
		getCommand("ragequit").setExecutor(new CmdRageQuit(this));
		getCommand("robkick").setExecutor(new CmdRKick(this));
		getCommand("suicide").setExecutor(new CmdSuicide(this));
		getCommand("unknowncommand").setExecutor(new CmdUnknown(this));
		getCommand("onlinestaff").setExecutor(new CmdStaffList(this));
		getCommand("invisible").setExecutor(new CmdInvisible(this));
		getCommand("carepackage").setExecutor(new CmdCarePackage(this));
		getCommand("levelup").setExecutor(new CmdLevelUp(this));
		getCommand("clearexp").setExecutor(new CmdClearExp(this));
		getCommand("gamemode").setExecutor(new CmdGameMode(this));
		getCommand("ban").setExecutor(new CmdBan(this));
		getCommand("pardon").setExecutor(new CmdPardon(this));
		getCommand("stop").setExecutor(new CmdStop(this));
		
		PluginManager manager = getServer().getPluginManager();
		manager.registerEvents(new PlayerListener(this), this);
		

		// The boolean results of the three setup methods are ignored; a missing provider just
		// leaves its static field null.
		if (Bukkit.getPluginManager().getPlugin("Vault") != null){
			setupPermissions();
			setupChat();
			setupEconomy();
		} else {
		    log.info("Vault is not enabled. Moving on.");
		
		}
		// Saves again after enabling, also copying the default header into the written file.
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		saveConfig();
	}
	/**
	 * Looks up Vault's registered permission provider and stores it in the static field, returning
	 * whether that field is now set.
	 */
	private boolean setupPermissions() {
		RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager()
				.getRegistration(net.milkbowl.vault.permission.Permission.class);
		if (permissionProvider != null) {
			permission = permissionProvider.getProvider();
		}
		return (permission != null);
	}
	private boolean setupChat() {
		RegisteredServiceProvider<Chat> chatProvider = getServer()
				.getServicesManager().getRegistration(
						net.milkbowl.vault.chat.Chat.class);
		if (chatProvider != null) {
			chat = chatProvider.getProvider();
		}
		return (chat != null);
	}
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer()
				.getServicesManager().getRegistration(
						net.milkbowl.vault.economy.Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		return (economy != null);
	}
	/**
	 * Only reports whether a plugin named Vault is loaded, not whether any of its providers were
	 * found.
	 */
	public boolean vaultenabled(){
		if (Bukkit.getPluginManager().getPlugin("Vault") != null){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Uses Bukkit's own permission check directly, without going through the Vault permission
	 * handle.
	 */
	public boolean haspermission(Player player, String permnode){
		if(player.hasPermission(permnode)== true){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Nothing runs on disable, so the freeze, mute and other lists are lost when the server stops.
	 */
	public void onDisable(){
		
	}
}
