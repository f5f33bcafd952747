/*
 * Runs the friend command for players only. With no arguments it shows page 1 of the friend help
 * menu, and with a single numeric argument it shows that page. Any other input is treated as a
 * subcommand name, looked up among the commands registered by setup, and handed the remaining
 * arguments. The static friendCmds list starts empty, so setup must run before commands arrive;
 * Party.onEnable does this before setting the executor.
 */
package com.dalvofen.parties;

import com.dalvofen.parties.commands.friend.Accept;
import com.dalvofen.parties.commands.friend.Add;
import com.dalvofen.parties.commands.friend.List;
import com.dalvofen.parties.commands.friend.Remove;
import com.dalvofen.parties.commands.friend.Requests;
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

public class FriendCommandManager implements CommandExecutor
{
	/**
	 * Shared registry searched in insertion order; the first class name or alias that matches
	 * wins, so order decides clashes.
	 */
	public static ArrayList<PartyCommand> friendCmds = new ArrayList<>();
	
	/**
	 * Each call appends another instance of every friend subcommand to the static list.
	 */
	public void setup()
	{
		friendCmds.add(new Add());
		friendCmds.add(new Accept());
		friendCmds.add(new Remove());
		friendCmds.add(new List());
		friendCmds.add(new Requests());
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String commandLabel, String[] args) 
	{
		// Returning true tells Bukkit the command was handled, so a console sender gets only this
		// message and no usage text.
		if(!(cs instanceof Player))
		{
			MessageManager.getManager().msg(cs, MessageType.BAD, "Only players can use Friends!");
			return true;	
		}
		Player p = (Player)cs;
		
		if(cmd.getName().equalsIgnoreCase("friend"))
		{
			// A failure showing page 1 is only printed to the log; the hint below is still sent.
			if(args.length == 0)
			{
		        MenuUtil mu = Menus.getInstance().getFriendCommands();
		        try 
		        {
		        	mu.showPage(p, 1); 
		        }
		        catch(Exception e)
		        {
		        	e.printStackTrace();
		        }
		        MessageManager.getManager().msg(p, MessageType.INFO, "Make sure to do /friend or /f (page) to see the other pages!");
		        return true;
			}
			else if(args.length == 1 && MathUtil.isNumber(args[0]))
			{
		        MenuUtil mu = Menus.getInstance().getFriendCommands();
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
				// args[0] exists here because the zero-argument case returned above.
				PartyCommand c = getCommandFriend(args[0]);
				
				if(c == null)
				{
					MessageManager.getManager().msg(cs, MessageType.BAD, "That command doesn't exist!");
					return true;
				}
				
				// Drops the subcommand name, so ["add", "Bob"] becomes ["Bob"] before the
				// subcommand sees it.
				Vector<String> a = new Vector<String>(Arrays.asList(args));
				a.remove(0);
				args = a.toArray(new String[a.size()]);
				c.onCommand(p, args);
			}
			
			
		}
		return true;
	}
	
	/**
	 * Joins the aliases with " | " and cuts off the trailing separator: ["a", "b"] gives "a | b |
	 * " and then "a | b". This needs at least one alias, because with none lastIndexOf returns -1
	 * and substring throws.
	 */
	private String aliases(PartyCommand cmd)
	{
		String fin = "";
		
		for(String a : cmd.getAliases())
			fin = fin + a + " | ";
		
		return fin.substring(0, fin.lastIndexOf(" | "));
	}
	
	/**
	 * Case-insensitive match, first against each command's class simple name (so "add" finds Add)
	 * and then against its aliases; returns null when nothing matches.
	 */
	private PartyCommand getCommandFriend(String name)
	{
		for(PartyCommand cmd : friendCmds)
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
