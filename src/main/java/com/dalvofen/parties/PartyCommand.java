package com.dalvofen.parties;

import org.bukkit.entity.Player;

/**
 * A subcommand of /party or /friend: its description and usage for the command menus, the aliases
 * it is also found by, and what it does.
 */
public abstract class PartyCommand
{
	private String message;
	private String usage;
	private String[] aliases;
	
	public PartyCommand(String message, String usage, String... aliases)
	{
		this.message = message;
		this.usage = usage;
		// The array is kept as passed, without a copy, so getAliases returns this same array and a
		// change to either shows in both.
		this.aliases = aliases;
	}
	
	public abstract void onCommand(Player p, String[] args);
	
	public String getMessage()
	{
		return message;
	}
	
	public String getUsage()
	{
		return usage;
	}
	
	public String[] getAliases()
	{
		return aliases;
	}
}
