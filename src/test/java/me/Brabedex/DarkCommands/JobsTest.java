package me.Brabedex.DarkCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** One test a job of ../shared/JOBS.md, run through the host. */
public class JobsTest extends HostCase {
	@Test
	public void enableWritesDefaultsSetsExecutorsAndSkipsVault() throws Exception {
		Map<String, Object> written = new Yaml().load(config());
		assertEquals("carepackage, bans, levelup, bcastprefix, selfremptionmessage, rempotionsendermsg, rempotionreceivermsg, "
				+ "selfclearinventorymsg, clearinventorymsg, defaultmsgsentwhenforcingacommand, defaultkickmsg, "
				+ "msgsenttoplayerwhokicked, nicksymbol, quitmessage, quitdisconnectmessage, ragequitmessage, "
				+ "ragequitdisconnectmessage, defaultrkickmsg, msgsenttoplayerwhorobkicked, stopsaveworld, stopmessages, "
				+ "stopprefixenabled, stopprefix, suicidemsg", String.join(", ", written.keySet()));
		for (String name : host.server.getPlugin("DarknessCommands").getDescription().getCommands().keySet()) {
			assertNotNull(name, host.server.getPluginCommand(name).getExecutor());
		}
		assertTrue(heard("console").contains("[DarknessCommands V:1.0] Vault is not enabled. Moving on.\n"));
	}

	@Test
	public void darknesscommandsShowsVersionAndReloadsConfig() throws Exception {
		run("join Steve op", "darknesscommands");
		assertTrue(heard("console").contains("] DarknessCommands V:1.0\n"));
		Files.write(configFile().toPath(), config().replace("You have cleared your inventory.", "Emptied.").getBytes("UTF-8"));
		run("Steve: /ci", "Steve: /darknesscommands reload", "Steve: /ci");
		assertEquals("You have cleared your inventory.\nConfig reloaded.\nEmptied.\n", heard("Steve"));
		assertTrue(config().contains("Emptied.") && config().contains("suicidemsg"));
	}

	@Test
	public void feedFillsFoodOfSelfOrNamedPlayer() {
		run("join Steve op", "join Alex");
		player("Steve").food = 2;
		player("Alex").food = 2;
		run("Steve: /feed");
		assertEquals(20, player("Steve").food);
		assertEquals(2, player("Alex").food);
		run("feed Alex");
		assertEquals(20, player("Alex").food);
		assertEquals("You have fed yourself\n", heard("Steve"));
		assertEquals("You have been fed.\n", heard("Alex"));
		assertTrue(heard("console").endsWith("] You have fed Alex\n"));
	}

	@Test
	public void ipShowsTheTargetsAddress() {
		run("join Steve op", "ip Steve", "Steve: /ip steve");
		assertTrue(heard("console").endsWith("] Steve's IP: 127.0.0.1\n"));
		assertEquals("Steve's IP: 127.0.0.1\n", heard("Steve"));
	}

	@Test
	public void onlinestaffListsOnlineStaff() {
		run("join Alex", "onlinestaff", "join Steve op", "join Bob op", "Steve: /onlinestaff");
		assertTrue(heard("console").endsWith("] No staff online.\n"));
		assertEquals("Online staff: Steve, Bob\n", heard("Steve"));
	}
}
