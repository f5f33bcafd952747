/*
 * Drives each /party subcommand through console lines on a fresh server, and checks the messages
 * each player receives and the Party.parties map. That map is keyed by owner name and holds the
 * members in join order; the owner is not in their own list. party() builds a party through
 * create, invite and join. select() changes a player's chat channel, which decides who hears party
 * chat. Most tests pair a success with the refusals for the wrong role, a missing party or an
 * offline target.
 */
package com.dalvofen.parties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class PartyCommandsTest extends ServerTest
{
	/**
	 * Shared with FriendCommandsTest for any page outside a menu's range, page 0 included.
	 */
	static final String PAGE_REFUSED = "[Alice] [Parties] You have entered a page number which is either less than 0 or is greater than the max number!";
	
	@Test
	void menuShowsFivePartyCommandsAPage() throws Exception
	{
		run("join Alice");
		// At five commands a page, command 8 falls on page 2, which holds entries 6 to 10.
		assertSaid(run("Alice /party"), "[Alice] ----- Party Commands (page 1/2) -----",
				"[Alice] 1. /p chat <message> - Sends a message to all players in party, ",
				"[Alice] [Parties] Make sure to do /party or /p (page) to see the other pages!");
		assertSaid(run("Alice /party 2"), "[Alice] ----- Party Commands (page 2/2) -----",
				"[Alice] 8. /p warp - Summon all players in your party to you (owners only), ");
		assertSaid(run("Alice /party 3"), PAGE_REFUSED);
		// Page 0 is refused, since pages start at 1.
		assertSaid(run("Alice /party 0"), PAGE_REFUSED);
	}
	
	@Test
	void subcommandsAreFoundByClassNameOrAlias() throws Exception
	{
		run("join Alice", "join Bob");
		// 'c' finds create by alias.
		assertSaid(run("Alice /p c"), "[Alice] [Parties] You have successfully created a party!");
		// The subcommand is found ignoring case, as JOIN shows.
		run("Alice /p i Bob", "Bob /P JOIN Alice");
		// 'tp' finds warp, and on the next line 'l' finds list.
		assertSaid(run("Alice /p tp"), "[Alice] [Parties] You have warped your party members to you!");
		assertSaid(run("Alice /p l"), "[Alice] ----- Party Members (page 1/1) -----");
		assertSaid(run("Alice /p dance"), "[Alice] [Parties] That command doesn't exist!");
		// The console is refused even with a valid subcommand.
		assertSaid(run("/party create"), "[console] [Parties] Only players can use Parties!");
	}
	
	@Test
	void createIsRefusedToOwnersAndMembers() throws Exception
	{
		assertSaid(run("join Alice", "Alice /p create"), "[Alice] [Parties] You have successfully created a party!");
		assertSaid(run("Alice /p create"), "[Alice] [Parties] You can't create a party when already in one!");
		run("join Bob", "Alice /p invite Bob", "Bob /p join Alice");
		// Members are refused as well as owners, so only Alice's key exists.
		assertSaid(run("Bob /p create"), "[Bob] [Parties] You can't create a party when already in one!");
		assertEquals(Arrays.asList("Alice"), Arrays.asList(Party.parties.keySet().toArray()));
	}
	
	@Test
	void ownersAndMembersInviteOnlinePlayers() throws Exception
	{
		party("Alice", "Bob");
		// Members can invite, and the invite names the member who sent it, so Carol joins by Bob's
		// name.
		assertSaid(run("join Carol", "Bob /p invite Carol"), "[Bob] [Parties] You have successfully invited Carol to your party!",
				"[Carol] [Parties] The player Bob has invited you to their party!", "[Carol] [Parties] Do /p join Bob to join.");
		// Inviting yourself is matched ignoring case, an offline name is refused, and a player in
		// no party cannot invite.
		assertSaid(run("Alice /p invite alice", "Alice /p invite Dave", "Carol /p invite Alice"),
				"[Alice] [Parties] You can't invite yourself to your party!",
				"[Alice] [Parties] The player Dave is not online!",
				"[Carol] [Parties] You can't invite someone to a party when you're not in one!");
	}
	
	@Test
	void joinNeedsAnInviteAndNoParty() throws Exception
	{
		party("Alice", "Bob");
		// The owner is the key and does not appear in the member list.
		assertEquals(Arrays.asList("Bob"), Party.parties.get("Alice"));
		// Bob's invite goes out while Carol is offline, so it is refused, and Carol then holds no
		// invite under Alice's name.
		assertSaid(run("Bob /p invite Carol", "join Carol", "Carol /p join Alice"),
				"[Carol] [Parties] You haven't recieved any party invitations from Alice!");
		// Owning a party of her own blocks the join.
		assertSaid(run("Carol /p create", "Bob /p invite Carol", "Carol /p join Bob"),
				"[Carol] [Parties] You must leave your current party before trying to join another!");
		// After she leaves, Bob's invite still works, and the acceptance notice goes to Bob, who
		// sent it.
		assertSaid(run("Carol /p leave", "Carol /p join Bob"), "[Carol] [Parties] You have successfully joined Bob's party!",
				"[Bob] [Parties] The player Carol has accepted your current party invite!");
		// Joining through a member adds Carol to the owner's list, after Bob.
		assertEquals(Arrays.asList("Bob", "Carol"), Party.parties.get("Alice"));
		// Dave's invite is tied to Bob, so once Bob leaves, Dave is refused even though Alice's
		// party still exists.
		assertSaid(run("join Dave", "Bob /p invite Dave", "Bob /p leave", "Dave /p join Bob"),
				"[Dave] [Parties] The player Bob is no longer in a party!");
		// A member who leaves is removed from the owner's list, and the party stays.
		assertEquals(Arrays.asList("Carol"), Party.parties.get("Alice"));
	}
	
	@Test
	void listShowsTheOwnerFirstToOwnersAndMembers() throws Exception
	{
		party("Alice", "Bob");
		// The owner is listed first, then the members in join order.
		assertSaid(run("Alice /p list"), "[Alice] ----- Party Members (page 1/1) -----", "[Alice] 1. Alice.", "[Alice] 2. Bob.");
		// 'li' finds list; a member sees the same list, and an explicit page 1 is accepted.
		assertSaid(run("Bob /p li 1"), "[Bob] 1. Alice.", "[Bob] 2. Bob.");
		// The page argument must parse as an integer, and text is named back in the error.
		assertSaid(run("Alice /p list 2", "Alice /p list two"), PAGE_REFUSED, "[Alice] [Parties] two is not an integer!");
		assertSaid(run("join Carol", "Carol /p list"), "[Carol] [Parties] You don't own a party or you aren't in one!");
	}
	
	@Test
	void chatReachesMembersOnPartyChat() throws Exception
	{
		party("Alice", "Bob", "Carol");
		// Only Carol picks party chat, so of the two members only she should hear the owner.
		select("Carol", 4);
		List<String> printed = run("Alice /p chat hi all");
		assertSaid(printed, "[Alice] [Alice] hi all", "[Carol] [Alice] hi all");
		assertFalse(printed.contains("[Bob] [Alice] hi all"));
		select("Alice", 4);
		// With Alice now on party chat, Bob's message reaches the owner and both members; Bob sees
		// it although he stays on the main chat.
		assertSaid(run("Bob /p chat yo"), "[Bob] [Bob] yo", "[Alice] [Bob] yo", "[Carol] [Bob] yo");
		// With no message, Dave gets the empty-message reply although he is in no party, so that
		// check runs first.
		assertSaid(run("join Dave", "Dave /p chat hi", "Dave /p chat"), "[Dave] [Parties] You don't own a party or you aren't in one!",
				"[Dave] [Parties] Make sure you enter a message!");
	}
	
	@Test
	void ownersChatSkipsMembersWhoQuit() throws Exception
	{
		party("Alice", "Bob", "Carol");
		select("Carol", 4);
		// Bob is offline when the owner speaks, and the message still reaches Carol.
		assertSaid(run("quit Bob", "Alice /p chat hi"), "[Alice] [Alice] hi", "[Carol] [Alice] hi");
	}
	
	@Test
	void kickPutsTheMemberBackOnEnabledChat() throws Exception
	{
		party("Alice", "Bob");
		// Bob is on party chat, so the kick can be seen restoring enabled.
		select("Bob", 4);
		assertSaid(run("Alice /p kick Bob"), "[Alice] [Parties] You have kicked Bob from your party!",
				"[Bob] [Parties] You have been kicked from Alice's party!", "[Bob] [Parties] Your Chat Type has been set back to enabled!");
		assertEquals(ChatType.ENABLED, Party.playerChatType.get("Bob"));
		assertSaid(run("inv Bob"), "[Bob]   0: NETHER_STAR \"Chat Selector\" [Chat Enabled]");
		// The owner's entry stays, now with an empty member list.
		assertTrue(Party.parties.get("Alice").isEmpty());
		// An online non-member, an offline name and a kicker who owns no party each get their own
		// refusal; the offline reply names the target.
		assertSaid(run("join Carol", "Alice /p kick Carol", "Alice /p kick Dave", "Carol /p kick Alice"),
				"[Alice] [Parties] The player you are trying to kick is not in your party!",
				"[Alice] [Parties] The player you are trying to kick (Dave) is not online!",
				"[Carol] [Parties] You are not a current party owner!");
	}
	
	@Test
	void membersLeaveAndOwnersDisband() throws Exception
	{
		party("Alice", "Bob", "Carol", "Dave");
		select("Bob", 4);
		// A member's leave is announced to the owner and to each other member, in different words.
		assertSaid(run("Bob /p leave"), "[Alice] [Parties] The player Bob has left your party!",
				"[Carol] [Parties] The player Bob has left your current party!",
				"[Bob] [Parties] You have left your current party!");
		// Leaving puts Bob back on enabled chat, as the lore shows.
		assertSaid(run("inv Bob"), "[Bob]   0: NETHER_STAR \"Chat Selector\" [Chat Enabled]");
		assertSaid(run("Bob /p leave"), "[Bob] [Parties] You don't own any parties and you are not in any party!");
		// An owner's leave disbands the party. Each member hears it, and Dave, already on the main
		// chat, still gets the re-enable notice.
		assertSaid(run("Alice /p leave"), "[Alice] [Parties] You have disbanded your party!",
				"[Carol] [Parties] The party owner has disbanded the party or left the game!",
				"[Dave] [Parties] Your main chat has been enabled.");
		assertTrue(Party.parties.isEmpty());
	}
	
	@Test
	void warpBringsMembersToTheOwner() throws Exception
	{
		party("Alice", "Bob");
		// move sets the owner's position, and warp teleports each member there; the coordinates
		// print as doubles.
		assertSaid(run("move Alice 1 64 -3", "Alice /p warp"), "[Bob] teleported to 1.0 64.0 -3.0",
				"[Bob] [Parties] Your party leader Alice has warped you to them!");
		assertSaid(run("Bob /p warp"), "[Bob] [Parties] You are not the owner of any parties!");
	}
	
	@Test
	void playersWhoAreOfflineAreSkipped() throws Exception
	{
		party("Alice", "Bob", "Carol");
		// An offline member is skipped, and the warp still reports success.
		assertSaid(run("quit Bob", "move Alice 4 65 2", "Alice /p warp"), "[Carol] teleported to 4.0 65.0 2.0",
				"[Alice] [Parties] You have warped your party members to you!");
		assertSaid(run("Alice /p leave"), "[Alice] [Parties] You have disbanded your party!");
		// The join must name the inviter; any other name finds no invite.
		assertSaid(run("Alice /p create", "Alice /p invite Carol", "Carol /p join Alicia"),
				"[Carol] [Parties] You haven't recieved any party invitations from Alicia!");
		// Carol joins, then both quit, and the owner's quit empties Party.parties.
		run("Carol /p join Alice", "quit Carol", "quit Alice");
		assertTrue(Party.parties.isEmpty());
		// After the party is gone, Alice rejoins and adds Dave, who has never joined; the command
		// must finish without an internal error.
		List<String> printed = run("join Alice", "Alice /f add Dave");
		assertSaid(printed, "[Alice] [Parties] You have sent Dave a friend request!");
		assertFalse(printed.contains("[Alice] An internal error occurred while attempting to perform this command"));
	}
}
