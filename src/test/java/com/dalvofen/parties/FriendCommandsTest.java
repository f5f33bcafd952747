/*
 * Drives the /friend subcommands through console lines, on a fresh server for each test, and
 * checks both the printed replies and the saved config.yml. Each run call clears the captured
 * output first, so an assertion sees only the lines of that call. Friendships are read back from
 * config.yml, where each side's name is a lowercased key holding a block list of its friends.
 */
package com.dalvofen.parties;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class FriendCommandsTest extends ServerTest
{
	@Test
	void menuShowsTheFriendCommands() throws Exception
	{
		run("join Alice");
		// The menu's footer about other pages is printed even when there is only page 1 of 1.
		assertSaid(run("Alice /friend"), "[Alice] ----- Friend Commands (page 1/1) -----",
				"[Alice] 1. /f add <player> - Allows players to add friends, ",
				"[Alice] 5. /f requests (page) - Lists all friend requests, ",
				"[Alice] [Parties] Make sure to do /friend or /f (page) to see the other pages!");
		// A page past the end, an unknown subcommand and a console sender each get their own
		// refusal, all collected from one run call.
		assertSaid(run("Alice /f 2", "Alice /f hug", "/f list"),
				PartyCommandsTest.PAGE_REFUSED,
				"[Alice] [Parties] That command doesn't exist!",
				"[console] [Parties] Only players can use Friends!");
	}
	
	@Test
	void addSendsOneRequestToANewFriend() throws Exception
	{
		run("join Alice", "join Bob");
		// The target is echoed as typed, in lowercase, while the notice reaches the online Bob, so
		// the target is looked up ignoring case.
		assertSaid(run("Alice /f add bob"), "[Alice] [Parties] You have sent bob a friend request!",
				"[Bob] [Parties] You have recieved a friend request from Alice, do /friend accept Alice, to accept!");
		// 'a' finds add by alias. A repeated request is refused, and adding yourself is caught
		// even when the name differs only in case.
		assertSaid(run("Alice /f a bob", "Alice /f add ALICE"), "[Alice] [Parties] You have already sent bob a friend request!",
				"[Alice] [Parties] You can't Add yourself as a friend!");
		// Requests are numbered from 1, and each name ends with a period.
		assertSaid(run("Bob /f requests"), "[Bob] 1. Alice.");
		// The repeated add did not store a second copy of Alice's request.
		assertFalse(run("Bob /f requests").contains("[Bob] 2. Alice."));
		// Once the request is accepted, adding the same player again is refused from the sender's
		// side.
		assertSaid(run("Bob /f accept Alice", "Alice /f add Bob"), "[Alice] [Parties] The player Bob is already on your friends list!");
	}
	
	@Test
	void acceptSavesTheFriendshipBothWays() throws Exception
	{
		run("join Alice", "join Bob", "Alice /f add Bob");
		// Accepting from a player who sent nothing is refused, and the reply names that player.
		assertSaid(run("Bob /f accept Carol"), "[Bob] [Parties] You havn't recieved a friend request from Carol!");
		assertSaid(run("Bob /f ac Alice"), "[Bob] [Parties] You have accepted Alice's, friend request!",
				"[Alice] [Parties] The player Bob, has accepted your friend request!");
		// The friendship is already in config.yml on both sides, under lowercased names.
		assertTrue(config().contains("bob:\n    - alice\n"));
		assertTrue(config().contains("alice:\n    - bob\n"));
		// Accepting consumes the request.
		assertSaid(run("Bob /f requests"), "[Bob] [Parties] You have no friend requests.");
	}
	
	@Test
	void requestsArePaged() throws Exception
	{
		run("join Alice");
		// Seven players each send Alice a request, in this order.
		for(String sender : new String[] {"B", "C", "D", "E", "F", "G", "H"})
			run("join " + sender, sender + " /f add Alice");
		// Entry 6 is on page 1 and entry 7 on page 2. This fits six requests a page: seven entries
		// give (7 + 6 - 1) / 6 = 2 pages.
		assertSaid(run("Alice /f requests"), "[Alice] ----- Your Friend Requests (page 1/2) -----", "[Alice] 6. G.");
		assertSaid(run("Alice /f req 2"), "[Alice] ----- Your Friend Requests (page 2/2) -----", "[Alice] 7. H.");
		// A non-numeric page is named back in its error.
		assertSaid(run("Alice /f req 3", "Alice /f req x"), PartyCommandsTest.PAGE_REFUSED, "[Alice] [Parties] x is not an integer!");
	}
	
	@Test
	void listShowsWhenOfflineFriendsWereLastSeen() throws Exception
	{
		// With no friends, the list is a single message rather than an empty menu.
		assertSaid(run("join Alice", "Alice /f list"), "[Alice] [Parties] You have no friends in your friends list.");
		for(String friend : new String[] {"Bob", "Carol", "Dave", "Erin"})
			run("join " + friend, "Alice /f add " + friend, friend + " /f accept Alice");
		// Bob stays online, and the other three quit, which saves their last-online times.
		run("quit Carol", "quit Dave", "quit Erin");
		// The saved times are overwritten with fixed offsets from now, in this date form, so the
		// age printed for each friend is known.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		long now = System.currentTimeMillis();
		// 183600000 ms is 51 hours, which is shown as 2 days: the largest whole unit is used,
		// rounded down.
		Party.getPartyPlugin().getConfig().set("Parties.Times.LastOnline.carol", format.format(new Date(now - 183600000L)));
		// 5400000 ms is 90 minutes, shown as 1 hour.
		Party.getPartyPlugin().getConfig().set("Parties.Times.LastOnline.dave", format.format(new Date(now - 5400000L)));
		// 150000 ms is 150 seconds, shown as 2 minutes.
		Party.getPartyPlugin().getConfig().set("Parties.Times.LastOnline.erin", format.format(new Date(now - 150000L)));
		// A friend who is online shows Online instead of an age, and friends keep the order in
		// which they accepted.
		assertSaid(run("Alice /f l"), "[Alice] ----- Your Friends (page 1/1) -----",
				"[Alice] 1. Bob. --> Online!",
				"[Alice] 2. Carol. --> Last seen 2 day(s) ago!",
				"[Alice] 3. Dave. --> Last seen 1 hour(s) ago!",
				"[Alice] 4. Erin. --> Last seen 2 minute(s) ago!");
		assertSaid(run("Alice /f list 2"), PartyCommandsTest.PAGE_REFUSED);
	}
	
	@Test
	void removeEndsTheFriendshipBothWays() throws Exception
	{
		run("join Alice", "join Bob", "Alice /f add Bob", "Bob /f accept Alice");
		// The name is echoed as typed, while the removal itself matches it ignoring case.
		assertSaid(run("Alice /f remove BOB"), "[Alice] [Parties] The player BOB was removed from your friends list!",
				"[Bob] [Parties] The player Alice removed you from their friends list!");
		// No list item for either name remains, so the removal clears both sides.
		assertFalse(config().contains("- bob"));
		assertFalse(config().contains("- alice"));
		// 'r' finds remove. Removing a player who is no longer listed gives the combined
		// empty-or-missing reply.
		assertSaid(run("Alice /f r Bob"), "[Alice] [Parties] Your friends list is empty or that player doesn't exist on your friends list.");
	}
}
