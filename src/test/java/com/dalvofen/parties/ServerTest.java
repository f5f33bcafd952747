package com.dalvofen.parties;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Runs each test on a new stand-in server in a fresh folder, started by the same code as the
 * README's start command and driven by console lines.
 */
abstract class ServerTest
{
	@TempDir
	File folder;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Console console;
	
	/** Starts the server on the folder as a new JVM would: Party's maps and the command lists empty. */
	@BeforeEach
	void start() throws Exception
	{
		// These are static and outlive a Console, so without this one test's players and parties
		// would reach the next; StartTest's restarts rely on it too.
		Party.friendRequests.clear();
		Party.partyInvites.clear();
		Party.parties.clear();
		Party.playerChatType.clear();
		PartyCommandManager.partyCmds.clear();
		FriendCommandManager.friendCmds.clear();
		// A new console on the same folder finds the files an earlier one wrote.
		console = new Console(folder, new PrintStream(printed, true, "UTF-8"));
	}
	
	/** Runs the console lines and returns what they printed, a line each. */
	List<String> run(String... lines) throws IOException
	{
		// Cleared first so each call returns only its own lines.
		printed.reset();
		for(String line : lines)
			console.run(line);
		// Nothing printed still gives a list of one empty string.
		return Arrays.asList(printed.toString("UTF-8").split("\\r?\\n"));
	}
	
	static void assertSaid(List<String> printed, String... lines)
	{
		// Only presence is checked, not order, count or other lines.
		for(String line : lines)
			assertTrue(printed.contains(line), "missing \"" + line + "\" in " + printed);
	}
	
	/** The first player creates a party, and the others join it on the owner's invite. */
	void party(String owner, String... members) throws IOException
	{
		run("join " + owner, owner + " /p create");
		for(String member : members)
			run("join " + member, owner + " /p invite " + member, member + " /p join " + owner);
	}
	
	/** The player picks a slot of the Chat Selector's menu, as an operator. */
	List<String> select(String player, int slot) throws IOException
	{
		// Op comes first, as the selector is refused to players without it.
		return run("op " + player, "rightclick " + player, "click " + player + " " + slot);
	}
	
	String config() throws IOException
	{
		// Throws if the server has not written the config yet.
		return new String(Files.readAllBytes(new File(folder, "plugins/Parties/config.yml").toPath()), StandardCharsets.UTF_8);
	}
}
