/*
 * Runs the party command for players only. No arguments shows page 1 of the party help menu, and
 * one numeric argument shows that page. Any other first argument names a subcommand, which is
 * found by class simple name or alias and called with the rest of the arguments. The static
 * partyCmds list is empty until setup runs, which Party.onEnable does before assigning this as the
 * executor.
 */
package com.dalvofen.parties;

import com.dalvofen.parties.commands.party.Chat;
import com.dalvofen.parties.commands.party.Create;
import com.dalvofen.parties.commands.party.Invite;
import com.dalvofen.parties.commands.party.Join;
import com.dalvofen.parties.commands.party.Kick;
import com.dalvofen.parties.commands.party.Leave;
import com.dalvofen.parties.commands.party.List;
import com.dalvofen.parties.commands.party.Warp;
import com.dalvofen.parties.utilities.MathUtil;
import com.dalvofen.parties.utilities.MenuUtil;
import com.dalvofen.parties.utilities.Menus;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PartyCommandManager implements CommandExecutor
{
	/**
	 * Searched in insertion order, so if two commands share a name or alias, the earlier one is
	 * always chosen.
	 */
	public static ArrayList<PartyCommand> partyCmds = new ArrayList<>();
	
	/**
	 * Every call adds another set of the eight party subcommands to the shared list.
	 */
	public void setup()
	{
		partyCmds.add(new Chat());
		partyCmds.add(new Create());
		partyCmds.add(new Invite());
		partyCmds.add(new Join());
		partyCmds.add(new Kick());
		partyCmds.add(new Leave());
		partyCmds.add(new List());
		partyCmds.add(new Warp());
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String commandLabel, String[] args) 
	{
		// Console and other non-player senders get a message; returning true keeps Bukkit from
		// printing usage text.
		if(!(cs instanceof Player))
		{
			MessageManager.getManager().msg(cs, MessageType.BAD, "Only players can use Parties!");
			return true;	
		}
		Player p = (Player)cs;
		
		if(cmd.getName().equalsIgnoreCase("party"))
		{
			// Problems showing the first page are logged only, and the page hint is sent
			// regardless.
			if(args.length == 0)
			{
		        MenuUtil mu = Menus.getInstance().getPartyCommands();
		        try 
		        {
		        	mu.showPage(p, 1); 
		        }
		        catch(Exception e)
		        {
		        	e.printStackTrace();
		        }
		        MessageManager.getManager().msg(p, MessageType.INFO, "Make sure to do /party or /p (page) to see the other pages!");
		        return true;
			}
			else if(args.length == 1 && MathUtil.isNumber(args[0]))
			{
		        MenuUtil mu = Menus.getInstance().getPartyCommands();
		        try
		        {
		        	mu.showPage(p, Integer.valueOf(args[0]));
		        }
		        catch(Exception e)
		        {
		        	MessageManager.getManager().msg(p, MessageType.BAD, "You have entered a page number which is either less than"
		        			+ " 0 or is greater than the max number!");
		        }
				return true;
			}
			else
			{
				// At least one argument is guaranteed here, since the empty case already returned.
				PartyCommand c = getCommandParty(args[0]);
				
				if(c == null)
				{
					MessageManager.getManager().msg(cs, MessageType.BAD, "That command doesn't exist!");
					return true;
				}
				
				// Removes the subcommand word so the subcommand receives only its own arguments;
				// ["invite", "Bob"] becomes ["Bob"].
				Vector<String> a = new Vector<String>(Arrays.asList(args));
				a.remove(0);
				args = a.toArray(new String[a.size()]);
				c.onCommand(p, args);
			}
			
		}
		return true;
	}
	
	/**
	 * Builds "a | b" from aliases ["a", "b"] by appending " | " after each alias and cutting at
	 * the last separator. An empty alias list makes lastIndexOf return -1, and substring then
	 * throws.
	 */
	private String aliases(PartyCommand cmd)
	{
		String fin = "";
		
		for(String a : cmd.getAliases())
			fin = fin + a + " | ";
		
		return fin.substring(0, fin.lastIndexOf(" | "));
	}
	
	/**
	 * Checks each command's class simple name and then its aliases, ignoring case, so "warp" finds
	 * Warp; null means no command matched.
	 */
	private PartyCommand getCommandParty(String name)
	{
		for(PartyCommand cmd : partyCmds)
		{
			if(cmd.getClass().getSimpleName().equalsIgnoreCase(name))
				return cmd;
			
			for(String alias : cmd.getAliases())
				if(name.equalsIgnoreCase(alias))
					return cmd;
		}
		return null;
	}

}
