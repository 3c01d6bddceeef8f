/*
 * Checks the refusals that the commands share. These are a non-op denied by the permission check,
 * a missing argument answered with the usage, an unknown player name, the console refused by
 * in-game-only commands, and bad game mode or level input. Each loop runs one command and reads
 * heard at once, so every reply is checked on its own, with the command as the failure message.
 */
package me.Brabedex.DarkCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.GameMode;
import org.junit.Test;

/** The refusals the jobs share, each kind grouped. */
public class RefusalsTest extends HostCase {
	@Test
	public void nonOpIsRefusedByThePermissionCheck() {
		run("join Steve op", "join Alex");
		player("Steve").food = 2;
		for (String command : new String[] {"bcast hi", "rempotion", "ci Steve", "drunk Steve", "feed Steve", "forcecmd Steve quit",
				"freeze Steve", "heal", "ip Steve", "kick Steve", "kill Steve", "mute Steve", "quit", "ragequit", "robkick Steve",
				"suicide", "unknowncommand", "onlinestaff", "invisible", "carepackage", "levelup", "clearexp", "gm 1", "ban Steve",
				"pardon Steve", "stop", "darknesscommands reload"}) {
			run("Alex: /" + command);
			// The pattern accepts "dont" or "don't", with or without "to do that", because the
			// commands word the refusal differently.
			assertTrue(command, heard("Alex").matches("You don'?t have permission( to do that)?!\n"));
		}
		// None of the refused commands took effect: nobody left, the server did not stop, Steve's
		// food stayed at 2 and Alex stayed in survival.
		assertTrue(player("Steve").isOnline() && player("Alex").isOnline() && !host.server.stopped);
		assertEquals(2, player("Steve").food);
		assertEquals(GameMode.SURVIVAL, player("Alex").gameMode);
		assertEquals("", heard("Steve"));
	}

	@Test
	public void missingArgumentGetsTheUsage() {
		run("join Steve op", "ip", "gm");
		// The ip usage arrives with the logger prefix, and the gm usage line follows without one.
		assertTrue(heard("console").endsWith("] Usage: /ip <username>\n/gm <0|1|2> [player]\n"));
		String[][] usages = {{"bcast", "Invalid syntax. Usage: /bcast <message>"}, {"drunk", "Invalid player. Usage: /drunk <player>"},
				{"forcecmd", "Usage: /forcecommand [playername] [command]"}, {"forcecmd Steve", "A Command to force the player to do is required."},
				{"freeze", "Invalid player. Usage: /freeze <player>"}, {"ip", "Usage: /ip <username>"},
				{"kick", "Usage: /kick [playername] (reason)"}, {"mute", "Invalid player. Usage: /freeze <username>"},
				{"robkick", "Usage: /kick [playername] (reason)"}, {"ban", "Usage: /ban <playername>"},
				{"pardon", "Usage: /pardon <playername>"}, {"gm", "/gm <0|1|2> [player]"}};
		for (String[] usage : usages) {
			run("Steve: /" + usage[0]);
			assertEquals(usage[1] + "\n", heard("Steve"));
		}
	}

	@Test
	public void unknownPlayerGetsTheInvalidPlayerText() {
		run("join Steve op", "feed Nobody");
		assertTrue(heard("console").endsWith("] Invalid player. Usage: /feed <username>\n"));
		for (String command : new String[] {"rempotion", "ci", "drunk", "feed", "forcecmd", "freeze", "heal", "ip", "kick", "kill", "mute",
				"robkick", "invisible", "clearexp", "suicide", "levelup 1", "gm 1"}) {
			// forcecmd also needs a command, so "heal" is appended and the unknown name is the
			// only problem left.
			run("Steve: /" + command + " Nobody" + (command.equals("forcecmd") ? " heal" : ""));
			// The pattern admits each wording used for an unknown name; ci and forcecommand answer
			// with their usage.
			assertTrue(command, heard("Steve").matches("(Invalid player|User not found|Player not found|Usage: /(ci|forcecommand))[^\n]*\n"));
		}
	}

	@Test
	public void consoleIsRefusedByInGameOnlyCommands() {
		run("quit", "ragequit", "carepackage", "unknowncommand");
		// Logged lines carry the "[DarknessCommands V:1.0]" prefix, so the four refusals are
		// matched with it between them.
		assertTrue(heard("console").endsWith("] You can only use that ingame!\n[DarknessCommands V:1.0] You can only use that ingame!\n"
				+ "[DarknessCommands V:1.0] This command is only availible in-game!\n[DarknessCommands V:1.0] You can only use that ingame!\n"));
		run("join Steve op", "levelup", "levelup 5", "levelup 2 Steve", "levelup x Steve");
		String levelupRefusal = "[DarknessCommands V:1.0] You can only use this in-game!\n";
		// levelup refuses the console in all four forms, with or without a target and with a valid
		// or invalid number.
		assertTrue(heard("console").endsWith(levelupRefusal + levelupRefusal + levelupRefusal + levelupRefusal));
		assertEquals(0, player("Steve").level);
	}

	@Test
	public void invalidGameModeIsRefused() {
		// "5" is out of range and "creativ" is misspelt. Each gets the list of game modes, and
		// Steve stays in survival.
		run("join Steve op", "Steve: /gm 5", "gm creativ Steve");
		assertEquals("Invalid gamemode. Gamemodes: 0: Survival, 1: Creative, 2: Adventure.\n", heard("Steve"));
		assertTrue(heard("console").endsWith("Invalid gamemode. Gamemodes: 0: Survival, 1: Creative, 2: Adventure.\n"));
		assertEquals(GameMode.SURVIVAL, player("Steve").gameMode);
	}

	@Test
	public void levelupRefusesANonNumber() {
		run("join Steve op", "Steve: /levelup many");
		// A word that is not a number gets the "smaller number" text, and the level stays 0.
		assertEquals("Due to limitations, please enter a smaller number.\n", heard("Steve"));
		assertEquals(0, player("Steve").level);
	}
}
