package me.Brabedex.DarkCommands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The refusals the jobs share, each kind grouped. */
public class RefusalsTest extends HostCase {
	@Test
	public void nonOpIsRefusedByThePermissionCheck() {
		run("join Steve op", "join Alex");
		player("Alex").food = 2;
		for (String command : new String[] {"feed", "ip Steve", "onlinestaff", "darknesscommands reload"}) {
			run("Alex: /" + command);
			assertEquals(command, "You dont have permission to do that!\n", heard("Alex"));
		}
		assertEquals(2, player("Alex").food);
	}

	@Test
	public void missingArgumentGetsTheUsage() {
		run("join Steve op", "Steve: /ip", "ip");
		assertEquals("Usage: /ip <username>\n", heard("Steve"));
		assertTrue(heard("console").endsWith("] Usage: /ip <username>\n"));
	}

	@Test
	public void unknownPlayerGetsTheInvalidPlayerText() {
		run("join Steve op", "Steve: /feed Nobody", "Steve: /ip Nobody", "feed Nobody");
		assertEquals("Invalid player. Usage: /feed <username>\nInvalid player. Usage: /ip <username>\n", heard("Steve"));
		assertTrue(heard("console").endsWith("] Invalid player. Usage: /feed <username>\n"));
	}
}
