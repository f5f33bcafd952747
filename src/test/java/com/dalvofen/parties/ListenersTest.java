/*
 * Checks the join, quit and chat listeners and the Chat Selector item, on a fresh server for each
 * test. A player's entry in Party.playerChatType decides who speaks and who hears. On enabled,
 * messages go to the main chat. On disabled, the player neither sends nor receives. On party,
 * messages stay among party members. select makes the player an operator, opens the item's menu
 * and clicks a slot: 0 picks disabled, 4 picks party and 8 picks enabled. The lore of the selector
 * in hotbar slot 0 names the current choice.
 */
package com.dalvofen.parties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvofen.parties.utilities.Menus;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest
{
	/**
	 * The start of the inventory line for the selector; each test appends the lore for the current
	 * chat type.
	 */
	static final String TOOL = "[Alice]   0: NETHER_STAR \"Chat Selector\" ";
	
	@Test
	void joinGivesOneChatSelectorAndCountsFriendRequests() throws Exception
	{
		// Alice picks disabled and then quits, so the rejoin checks that her chat type is reset
		// and that she gets back only one selector.
		run("join Alice", "join Bob", "Bob /f add Alice", "op Alice", "rightclick Alice", "click Alice 0", "quit Alice");
		List<String> printed = run("join Alice", "inv Alice");
		assertSaid(printed, "[Alice] [Parties] You have {1} Friend Requests!",
				"[Alice] [Parties] Type /friend requests [Page] to see all of them!", TOOL + "[Chat Enabled]");
		// Inventory lines begin with the name and three spaces; counting them checks that no
		// second selector was given.
		assertEquals(1, printed.stream().filter(line -> line.startsWith("[Alice]   ")).count());
		assertEquals(ChatType.ENABLED, Party.playerChatType.get("Alice"));
	}
	
	@Test
	void quitSavesTheTimeAndAnOwnerQuittingDisbands() throws Exception
	{
		party("Alice", "Bob");
		// Bob is on party chat, so the disband can be seen switching him back.
		select("Bob", 4);
		assertSaid(run("quit Alice"), "[Bob] [Parties] The party leader has disbanded the party or left the game!",
				"[Bob] [Parties] Your main chat has been enabled.");
		// The quit time is saved under the lowercased name. Only its leading digits are matched,
		// since the rest depends on the clock.
		assertTrue(config().contains("    LastOnline:\n      alice: 20"));
		// The owner's quit removes the whole party.
		assertTrue(Party.parties.isEmpty());
		assertEquals(ChatType.ENABLED, Party.playerChatType.get("Bob"));
	}
	
	@Test
	void disabledPlayersNeitherSpeakNorHearAndPartyChatStaysInTheParty() throws Exception
	{
		run("join Alice", "join Bob", "join Carol");
		select("Carol", 0);
		List<String> printed = run("Alice hello");
		// A message on the main chat is echoed to the speaker as well.
		assertSaid(printed, "[Alice] <Alice> hello", "[Bob] <Alice> hello");
		assertFalse(printed.contains("[Carol] <Alice> hello"));
		printed = run("Carol hi");
		// A disabled player's own message is refused with a notice and reaches no one.
		assertSaid(printed, "[Carol] [Parties] You can't speak or recieve messages when you have the chat disabled in your chat selector.");
		assertFalse(printed.contains("[Alice] <Carol> hi"));
		party("Alice", "Bob");
		// Carol goes back to enabled, so only party chat can keep her from hearing Alice and Bob.
		select("Carol", 8);
		select("Alice", 4);
		select("Bob", 4);
		printed = run("Alice to Bob", "Bob to Alice");
		// With both on party chat, each message reaches both members and no one outside the party.
		assertSaid(printed, "[Alice] <Alice> to Bob", "[Bob] <Alice> to Bob", "[Alice] <Bob> to Alice", "[Bob] <Bob> to Alice");
		assertFalse(printed.contains("[Carol] <Alice> to Bob") || printed.contains("[Carol] <Bob> to Alice"));
	}
	
	@Test
	void chatSelectorSwitchesTheChatTypeAndTheToolsLore() throws Exception
	{
		party("Alice");
		// Without operator status, using the item is refused for lacking party.customchat.
		assertSaid(run("rightclick Alice"), "[Alice] [Parties] You don't have the 'party.customchat' permission to use this item!");
		// The menu holds three INK_SACK choices in slots 0, 4 and 8.
		assertSaid(select("Alice", 0), "[Alice] opened Chat Selector:", "[Alice]   0: INK_SACK \"Chat Disabled\" [Messages Only]",
				"[Alice]   4: INK_SACK \"Party Chat Only\"", "[Alice]   8: INK_SACK \"Chat Enabled\"",
				"[Alice] [Parties] You have changed your chat channel to Disabled!");
		assertSaid(run("inv Alice"), TOOL + "[Chat Disabled]");
		assertSaid(select("Alice", 4), "[Alice] [Parties] You have changed your chat channel to Party Chat!");
		assertSaid(run("inv Alice"), TOOL + "[Party Chat Only]");
		assertEquals(ChatType.PARTY, Party.playerChatType.get("Alice"));
		assertSaid(select("Alice", 8), "[Alice] [Parties] You have changed your chat channel to Enabled!");
		// The whole inventory is compared, so changing the lore must still leave a single item.
		assertEquals(Arrays.asList("[Alice] inventory:", TOOL + "[Chat Enabled]"), run("inv Alice"));
	}
	
	@Test
	void partyChatNeedsAParty() throws Exception
	{
		run("join Alice");
		select("Alice", 0);
		// Party chat with no party is refused, and the type goes back to enabled, not to the
		// disabled choice made before.
		assertSaid(select("Alice", 4), "[Alice] [Parties] You must be in a party to select party chat!",
				"[Alice] [Parties] Your chat channel has been put back to enabled.");
		assertSaid(run("inv Alice"), TOOL + "[Chat Enabled]");
		assertEquals(ChatType.ENABLED, Party.playerChatType.get("Alice"));
	}
	
	@Test
	void otherSlotsChangeNothing() throws Exception
	{
		run("join Alice");
		select("Alice", 0);
		// Slot 2 of the menu maps to no chat type.
		assertSaid(select("Alice", 2), "[Alice] [Parties] You have clicked an invalid chat type!");
		// Raw slot 44 is slot 8 of the hotbar, in the player's own inventory below the menu.
		assertSaid(select("Alice", 44), "[Alice] [Parties] You have clicked an invalid chat type!");
		// Neither invalid click changes the chosen type or the lore.
		assertSaid(run("inv Alice"), TOOL + "[Chat Disabled]");
		assertEquals(ChatType.DISABLED, Party.playerChatType.get("Alice"));
	}
	
	@Test
	void menusListThePlayersInAParty() throws Exception
	{
		party("Alice", "Bob", "Carol");
		// Called with the owner and true, it returns the members. Called with bob in lowercase and
		// false, it returns only the other member, so the name is matched ignoring case.
		assertEquals(Arrays.asList("Bob", "Carol"), Menus.getInstance().getPlayersInParty("Alice", true));
		assertEquals(Arrays.asList("Carol"), Menus.getInstance().getPlayersInParty("bob", false));
		// getPlayersInParty2 called with a member and false lists the owner first and then every
		// member. Called with the owner and true, it lists the members only.
		assertEquals(Arrays.asList("Alice", "Bob", "Carol"), Menus.getInstance().getPlayersInParty2("Bob", false));
		assertEquals(Arrays.asList("Bob", "Carol"), Menus.getInstance().getPlayersInParty2("Alice", true));
	}
}
