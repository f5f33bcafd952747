package com.dalvofen.parties.utilities;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class MessageManager {

	public enum MessageType{

		INFO(ChatColor.YELLOW), SUCCESS(ChatColor.BLUE), GOOD(ChatColor.GREEN), BAD(ChatColor.RED), DEBUG(ChatColor.BLACK);

		private ChatColor colour;
		MessageType(ChatColor colour){

			this.colour = colour;

		}

		public ChatColor getColour(){

			return colour;

		}

	}

	/**
	 * RESET stops the prefix colours bleeding into the message before the type colour is applied.
	 */
	private String prefix = ChatColor.GRAY + "[" + ChatColor.RED + "Parties" + ChatColor.GRAY + "]" + ChatColor.RESET + " ";    

	private MessageManager(){

	}

	/**
	 * Eager singleton; the private constructor makes getManager the only way to obtain it.
	 */
	private static MessageManager instance = new MessageManager();


	/**
	 * Each message is sent as its own line with the prefix and the type's colour; an empty varargs
	 * call sends nothing, and neither does a null receiver (a player who is offline).
	 */
	public void msg(CommandSender cs, MessageType type, String... messages){

		if(cs == null) return;
		for(String msg : messages){
			cs.sendMessage(prefix + type.getColour() + msg);
		}

	}


	public static MessageManager getManager(){

		return instance;    

	}

}
