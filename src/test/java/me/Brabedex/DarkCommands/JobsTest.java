/*
 * Exercises each command of the plugin from start to finish, starting with a fresh data folder
 * each time. Each test types console lines through HostCase.run, where "join", "<name>: /cmd" and
 * bare command lines stand for a player joining, a player running a command and the console
 * running one. It then checks the changed player fields, the text each side heard and the written
 * config.yml. heard clears what it returns, so a later call sees only newer messages. Players who
 * join with "op" hold every permission in the host, and the others hold none.
 */
package me.Brabedex.DarkCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** One test for each command the plug-in offers, run through the host. */
public class JobsTest extends HostCase {
	@Test
	public void enableWritesDefaultsSetsExecutorsAndSkipsVault() throws Exception {
		Map<String, Object> written = new Yaml().load(config());
		// Key order matters: SnakeYAML loads a mapping into a LinkedHashMap, so the joined keys
		// must follow the order in which the plugin wrote its defaults.
		assertEquals("carepackage, bans, levelup, bcastprefix, selfremptionmessage, rempotionsendermsg, rempotionreceivermsg, "
				+ "selfclearinventorymsg, clearinventorymsg, defaultmsgsentwhenforcingacommand, defaultkickmsg, "
				+ "msgsenttoplayerwhokicked, nicksymbol, quitmessage, quitdisconnectmessage, ragequitmessage, "
				+ "ragequitdisconnectmessage, defaultrkickmsg, msgsenttoplayerwhorobkicked, stopsaveworld, stopmessages, "
				+ "stopprefixenabled, stopprefix, suicidemsg", String.join(", ", written.keySet()));
		// Every command in the plugin description must have an executor set; a command declared
		// without one fails with its own name as the message.
		for (String name : host.server.getPlugin("DarknessCommands").getDescription().getCommands().keySet()) {
			assertNotNull(name, host.server.getPluginCommand(name).getExecutor());
		}
		assertTrue(heard("console").contains("[DarknessCommands V:1.0] Vault is not enabled. Moving on.\n"));
	}

	@Test
	public void darknesscommandsShowsVersionAndReloadsConfig() throws Exception {
		run("join Steve op", "darknesscommands");
		assertTrue(heard("console").contains("] DarknessCommands V:1.0\n"));
		// The clear-inventory text is changed on disk, but the first /ci still shows the old text;
		// only after reload does "Emptied." appear.
		Files.write(configFile().toPath(), config().replace("You have cleared your inventory.", "Emptied.").getBytes("UTF-8"));
		run("Steve: /ci", "Steve: /darknesscommands reload", "Steve: /ci");
		assertEquals("You have cleared your inventory.\nConfig reloaded.\nEmptied.\n", heard("Steve"));
		// The edited value survives loadConfig and the default keys are still present, so
		// restoring defaults did not overwrite the edit.
		assertTrue(config().contains("Emptied.") && config().contains("suicidemsg"));
	}

	@Test
	public void feedFillsFoodOfSelfOrNamedPlayer() {
		run("join Steve op", "join Alex");
		// Starting both players at 2 shows that a bare /feed changed only Steve and that the
		// console's "feed Alex" then changed Alex.
		player("Steve").food = 2;
		player("Alex").food = 2;
		run("Steve: /feed");
		assertEquals(20, player("Steve").food);
		assertEquals(2, player("Alex").food);
		run("feed Alex");
		assertEquals(20, player("Alex").food);
		assertEquals("You have fed yourself\n", heard("Steve"));
		assertEquals("You have been fed.\n", heard("Alex"));
		// The console reply goes through the plugin's logger, so it carries a prefix ending in
		// "]"; endsWith checks only the tail.
		assertTrue(heard("console").endsWith("] You have fed Alex\n"));
	}

	@Test
	public void ipShowsTheTargetsAddress() {
		// "/ip steve" in lower case still finds Steve. The host gives players a loopback address,
		// so both replies show 127.0.0.1.
		run("join Steve op", "ip Steve", "Steve: /ip steve");
		assertTrue(heard("console").endsWith("] Steve's IP: 127.0.0.1\n"));
		assertEquals("Steve's IP: 127.0.0.1\n", heard("Steve"));
	}

	@Test
	public void onlinestaffListsOnlineStaff() {
		// The console's onlinestaff runs while only non-op Alex is online, which gives "No staff
		// online."; Steve's later call lists the two ops in join order.
		run("join Alex", "onlinestaff", "join Steve op", "join Bob op", "Steve: /onlinestaff");
		assertTrue(heard("console").endsWith("] No staff online.\n"));
		assertEquals("Online staff: Steve, Bob\n", heard("Steve"));
	}

	@Test
	public void broadcastTranslatesColoursAfterThePrefix() {
		run("join Steve op", "join Alex", "bcast &aHello", "Steve: /broadcast two words");
		// The raw message keeps its colour codes: the prefix is in white and red section-sign
		// codes, and "&a" in the text has become the green code.
		assertEquals("\u00A7f[\u00A7cDarkBroadcast\u00A7f] \u00A7aHello", player("Alex").messages.get(0));
		// The words of the message are joined with a trailing space, so "two words" arrives as
		// "two words ".
		assertTrue(heard("Alex").endsWith("\n[DarkBroadcast] two words \n"));
	}

	@Test
	public void levelupAddsConfiguredGivenOrCappedLevels() {
		run("join Steve op", "join Alex", "Steve: /levelup");
		// A bare /levelup adds the configured amount, which gives 1 here.
		assertEquals(1, player("Steve").level);
		run("Steve: /levelup 5", "Steve: /levelup 500", "Steve: /levelup 3 Alex");
		// The level of 106 is traced as 1 + 5 + 100: the request for 500 is capped at 100.
		assertEquals(106, player("Steve").level);
		// Each of Steve's three own level-ups says "Level up!", and levelling Alex gives one
		// confirmation instead.
		assertEquals("Level up!\nLevel up!\nLevel up!\nYou have leveled up Alex.\n", heard("Steve"));
		assertEquals(3, player("Alex").level);
		assertEquals(4, player("Alex").sounds.size());
	}

	@Test
	public void stopBroadcastsSavesAndShutsDownAfterTenTicks() throws Exception {
		CountDownLatch stopped = new CountDownLatch(1);
		// The latch counts down when the host finishes stopping, so the test can wait for a
		// shutdown that runs after the stop command has returned.
		host.server.onStop = stopped::countDown;
		run("join Steve op", "stop");
		// Straight after "stop" the server is still running; the shutdown comes later, so the test
		// waits up to five seconds.
		assertFalse(host.server.stopped);
		assertTrue(stopped.await(5, TimeUnit.SECONDS));
		assertFalse(player("Steve").isOnline());
		// Both countdown lines reach Steve before he is disconnected.
		assertEquals("[DarkCommands]About to restart...\n[DarkCommands]Restarting!\n", heard("Steve"));
		// The world is saved after the final broadcast.
		assertTrue(heard("console").contains("Restarting!\nSaved the world\n"));
	}

	@Test
	public void carepackageGivesTheKitOncePerPlayer() throws Exception {
		run("join Steve op", "Steve: /carepackage", "Steve: /carepackage");
		// The kit holds 10 cooked beef and 64 torches. The second call adds nothing, so the counts
		// are those of one kit.
		assertEquals(10, player("Steve").inventory.count(Material.COOKED_BEEF));
		assertEquals(64, player("Steve").inventory.count(Material.TORCH));
		assertEquals("There you go, enjoy.\nYou've already used this!\n", heard("Steve"));
		// The player's name is kept as a list entry in config.yml, and the second use was refused.
		assertTrue(config().contains("- Steve"));
	}

	@Test
	public void banKeepsLowercasedNamesAndKicksThemOnJoin() throws Exception {
		// Steve is banned before he ever joins, and Bob while he is online. All three then fail to
		// join, and each ends with the join-time ban reason.
		run("ban Steve", "join Alex op", "Alex: /ban Notch", "join Bob", "ban Bob", "join Steve", "join Notch", "join Bob");
		for (String name : new String[] {"Steve", "Notch", "Bob"}) {
			assertFalse(name, player(name).isOnline());
			assertEquals("You are banned from this server!", player(name).kickReason);
		}
		// A player who bans himself is kicked with the command's own message instead.
		run("Alex: /ban Alex");
		assertEquals("You have been banned.", player("Alex").kickReason);
		// Names are stored in lower case and in ban order, whatever case was typed.
		assertTrue(config().contains("bans:\n- steve\n- notch\n- bob\n- alex\n"));
	}

	@Test
	public void pardonLetsABannedPlayerJoinAgain() throws Exception {
		run("ban Steve", "pardon steve", "join Steve");
		assertTrue(player("Steve").isOnline());
		// "pardon" typed in lower case removes the stored entry.
		assertFalse(config().contains("- steve"));
	}

	@Test
	public void rempotionClearsEffectsOfSelfOrNamedPlayer() {
		run("join Steve op", "join Alex");
		player("Steve").addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 1));
		player("Alex").addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 1));
		run("Steve: /rempotion", "rempotion Alex");
		assertTrue(player("Steve").effects.isEmpty() && player("Alex").effects.isEmpty());
		assertEquals("You have cleared all potion effects on yourself.\n", heard("Steve"));
		assertEquals("You have had all potion effects on you removed.\n", heard("Alex"));
		// The console's confirmation names the target and comes through the logger prefix.
		assertTrue(heard("console").endsWith("] You have removed potion effects on Alex!\n"));
	}

	@Test
	public void clearinventoryEmptiesSelfOrNamedPlayer() {
		run("join Steve op", "join Alex");
		player("Steve").inventory.addItem(new ItemStack(Material.TORCH, 5));
		player("Alex").inventory.addItem(new ItemStack(Material.COOKIE, 5));
		// Both command names are tried, the long one on self and /ci on a named player.
		run("Steve: /clearinventory", "Steve: /ci Alex");
		assertEquals(0, player("Steve").inventory.count(Material.TORCH));
		assertEquals(0, player("Alex").inventory.count(Material.COOKIE));
		assertEquals("You have cleared your inventory.\nYou have cleared Alexs inventory.\n", heard("Steve"));
	}

	@Test
	public void drunkReplacesChatUntilSobered() {
		// The console's "drunk Alex" gives Alex confusion and rewrites his chat with a "*Drunk*"
		// prefix and a "...hic!" suffix.
		run("join Steve op", "join Alex", "drunk Alex", "Alex: hello");
		assertTrue(player("Alex").effects.containsKey(PotionEffectType.CONFUSION));
		assertEquals("*Drunk* Alex: hello ...hic!\n", heard("Steve"));
		// Running drunk again on the same player sobers him, and his chat returns to the host's
		// plain "<name> text" form.
		run("Steve: /drunk Alex", "Alex: hello");
		assertFalse(player("Alex").effects.containsKey(PotionEffectType.CONFUSION));
		assertEquals("You have sober'd Alex\n<Alex> hello\n", heard("Steve"));
	}

	@Test
	public void forcecmdMakesTheTargetRunTheCommand() {
		run("join Steve op", "join Alex op");
		player("Alex").health = 3;
		// Alex runs heal as himself and passes its permission check because he is an op, so he
		// hears the self-heal text.
		run("Steve: /forcecommand Alex heal");
		assertEquals(20, player("Alex").health, 0);
		assertEquals("You have healed yourself\n", heard("Alex"));
		assertEquals("You have forced Alex to run heal !\n", heard("Steve"));
	}

	@Test
	public void freezeKeepsThePlayerInPlaceUntilThawed() {
		run("join Steve op", "freeze Steve", "move Steve");
		// A frozen player's move leaves x at 0. The second freeze thaws him, and the next move
		// reaches x = 1, the one block that move walks.
		assertEquals(0, player("Steve").location.getX(), 0);
		assertTrue(heard("Steve").endsWith("You are frozen!\n"));
		run("freeze Steve", "move Steve");
		assertEquals(1, player("Steve").location.getX(), 0);
	}

	@Test
	public void healSetsHealthOfSelfOrNamedPlayer() {
		run("join Steve op", "join Alex");
		player("Steve").health = 3;
		player("Alex").health = 3;
		run("Steve: /heal", "heal Alex");
		assertEquals(20, player("Steve").health, 0);
		assertEquals(20, player("Alex").health, 0);
	}

	@Test
	public void killEmptiesHealthOfSelfOrNamedPlayer() {
		run("join Steve op", "join Alex", "Steve: /kill Alex");
		assertEquals(0, player("Alex").health, 0);
		// Killing Alex leaves Steve's health at 20; a bare /kill then targets the sender.
		assertEquals(20, player("Steve").health, 0);
		run("Steve: /kill");
		assertEquals(0, player("Steve").health, 0);
	}

	@Test
	public void invisibleGivesTheEffectToSelfOrNamedPlayer() {
		run("join Steve op", "join Alex", "Steve: /invisible", "invisible Alex");
		assertTrue(player("Steve").effects.containsKey(PotionEffectType.INVISIBILITY));
		assertTrue(player("Alex").effects.containsKey(PotionEffectType.INVISIBILITY));
	}

	@Test
	public void clearexpResetsTheLevelOfSelfOrNamedPlayer() {
		run("join Steve op", "join Alex");
		player("Steve").level = 7;
		player("Alex").level = 7;
		run("Steve: /clearexp", "clearexp Alex");
		assertEquals(0, player("Steve").level);
		assertEquals(0, player("Alex").level);
	}

	@Test
	public void kickDisconnectsWithTheDefaultOrGivenReason() {
		run("join Steve op", "join Alex", "join Bob", "Steve: /kick Alex", "kick Bob some reason");
		assertFalse(player("Alex").isOnline() || player("Bob").isOnline());
		// The default reason carries colour codes, so it is stripped. The given reason "some
		// reason" gets a trailing space from joining the words.
		assertEquals("You have been Kicked.", ChatColor.stripColor(player("Alex").kickReason));
		assertEquals("some reason ", player("Bob").kickReason);
		// Steve first hears the host's leave broadcast from the kick, then the plugin's
		// confirmation.
		assertTrue(heard("Steve").startsWith("Alex left the game.\nYou have kicked Alex.\n"));
	}

	@Test
	public void muteCancelsChatUntilUnmuted() {
		run("join Steve op", "join Alex", "mute Alex", "Alex: hi");
		// While Alex is muted his chat is cancelled, so Steve hears nothing. The second mute
		// undoes the first.
		assertEquals("", heard("Steve"));
		assertTrue(heard("Alex").endsWith("You are muted.\n"));
		run("mute Alex", "Alex: hi");
		assertEquals("<Alex> hi\n", heard("Steve"));
	}

	@Test
	public void quitLeavesWithTheQuitMessage() {
		run("join Steve op", "join Alex op", "Alex: /quit");
		assertFalse(player("Alex").isOnline());
		assertEquals("You have Quit.", player("Alex").kickReason);
		// Steve hears only the quit text, not the host's default leave line.
		assertEquals("Alex has Quit.\n", heard("Steve"));
	}

	@Test
	public void ragequitLeavesWithTheRagequitMessage() {
		run("join Steve op", "join Alex op", "Alex: /ragequit");
		assertFalse(player("Alex").isOnline());
		assertEquals("RAGEEEEEEE", ChatColor.stripColor(player("Alex").kickReason));
		assertEquals("Alex has RAGEQUIT!\n", heard("Steve"));
	}

	@Test
	public void robkickClearsTheInventoryThenKicks() {
		run("join Steve op", "join Alex");
		player("Alex").inventory.addItem(new ItemStack(Material.TORCH, 5));
		run("Steve: /robkick Alex");
		assertEquals(0, player("Alex").inventory.count(Material.TORCH));
		assertFalse(player("Alex").isOnline());
		assertTrue(player("Alex").kickReason.startsWith("\u00A74You have been caught by the popo"));
	}

	@Test
	public void suicideBroadcastsAndKills() {
		run("join Steve op", "join Alex", "Steve: /suicide");
		assertEquals(0, player("Steve").health, 0);
		assertEquals("Steve  has commit suicide!\n", heard("Alex"));
	}

	@Test
	public void unknowncommandDazesAndGivesCookies() {
		run("join Steve op", "Steve: /unknowncommand");
		// The host keeps effects in insertion order, so this shows confusion was added before
		// blindness.
		assertEquals("[CONFUSION, BLINDNESS]", player("Steve").effects.keySet().toString());
		// The command gives 16 cookies.
		assertEquals(16, player("Steve").inventory.count(Material.COOKIE));
	}

	@Test
	public void gamemodeSetsTheModeOfSelfOrNamedPlayer() {
		// Both command names and both the numeric and named mode forms are accepted; "/gamemode 0
		// Alex" then returns Alex to survival.
		run("join Steve op", "join Alex", "Steve: /gm 1", "gamemode adventure Alex");
		assertEquals(GameMode.CREATIVE, player("Steve").gameMode);
		assertEquals(GameMode.ADVENTURE, player("Alex").gameMode);
		run("Steve: /gamemode 0 Alex");
		assertEquals(GameMode.SURVIVAL, player("Alex").gameMode);
	}
}
