/*
 * Checks the first start, which writes config.yml and reset.dat and registers both commands and
 * the listeners, and then a restart, which keeps saved friends until reset.dat is deleted.
 */
package com.dalvofen.parties;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest
{
	@Test
	void startWritesTheConfigAndRegistersCommandsAndListeners() throws Exception
	{
		assertTrue(new File(folder, "plugins/Parties/reset.dat").exists());
		assertTrue(config().contains("MaxFriends: 10"));
		assertTrue(config().contains("Item: NETHER_STAR"));
		assertSaid(run("join Alice", "Alice /p", "Alice /f", "op Alice", "rightclick Alice"),
				"[Alice] [Parties] You have {0} Friend Requests!",
				"[Alice] ----- Party Commands (page 1/2) -----",
				"[Alice] ----- Friend Commands (page 1/1) -----",
				"[Alice] opened Chat Selector:");
	}
	
	@Test
	void restartKeepsFriendsUntilResetDatIsDeleted() throws Exception
	{
		run("join Alice", "join Bob", "Alice /f add Bob", "Bob /f accept Alice", "stop");
		// Calling start again builds a new server on the same folder, so the saved files carry
		// over.
		start();
		// After the restart, the friend's name comes back from config.yml in lowercase.
		assertTrue(run("join Alice", "Alice /f list").stream().anyMatch(line -> line.startsWith("[Alice] 1. bob. --> Last seen")));
		run("stop");
		assertTrue(new File(folder, "plugins/Parties/reset.dat").delete());
		// With reset.dat gone, this start clears the saved friends.
		start();
		assertFalse(config().contains("bob"));
		assertSaid(run("join Alice", "Alice /f list"), "[Alice] [Parties] You have no friends in your friends list.");
	}
}
