/*
 * Handles the party chat subcommand. It joins the arguments into one message and relays it,
 * prefixed with the sender's name, to the sender and to every other online party member whose
 * entry in Party.playerChatType is PARTY. Party.parties maps an owner's name to the names of the
 * members, so an owner is found by key and a member is found by scanning each owner's list.
 */
package com.dalvofen.parties.commands.party;

import com.dalvofen.parties.ChatType;
import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat extends PartyCommand {

	public Chat() {
		super("Sends a message to all players in party, ", "/p chat <message>", "ch");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 0) {
			MessageManager.getManager().msg(p, MessageType.BAD, "Make sure you enter a message!");
			return;
		}
		// Words are joined with single spaces; for example, args ["hi", "all"] produce "hi all".
		String message = "";
		for (String part : args) {
			if (message != "")
				message += " ";
			message += part;
		}
		// send message to all players in party chat
		if (Party.parties.keySet().contains(p.getName())) {
			// In the owner branch the message is echoed to the sender first, then checked for each
			// member in the owner's list.
			p.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + p.getName() + ChatColor.GRAY + "] " + ChatColor.LIGHT_PURPLE + message);
			for (String playerInParty : Party.parties.get(p.getName())) {
				Player pl = Bukkit.getPlayer(playerInParty);
				// Bukkit.getPlayer returns null for an offline member, who gets nothing.
				ChatType cType = pl == null ? null : Party.playerChatType.get(pl.getName());
				if (cType == ChatType.PARTY)
					Bukkit.getPlayer(playerInParty).sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + p.getName() + ChatColor.GRAY + "] "
							+ ChatColor.LIGHT_PURPLE + message);
			}
		} else {
			// For a plain member, the first party whose list contains the sender (ignoring case)
			// is used. The owner and the other members hear the message, the sender's own name is
			// skipped, and the method returns. Leaving both loops without returning means the
			// sender is in no party.
			for (String owner : Party.parties.keySet())
				for (String member : Party.parties.get(owner)) {
					if (member.equalsIgnoreCase(p.getName())) {
						p.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + p.getName() + ChatColor.GRAY + "] " + ChatColor.LIGHT_PURPLE + message);
						Player pl = Bukkit.getPlayer(owner);
						ChatType cType = pl == null ? null : Party.playerChatType.get(pl.getName());
						if (cType == ChatType.PARTY)
							Bukkit.getPlayer(owner).sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + p.getName() + ChatColor.GRAY + "] "
									+ ChatColor.LIGHT_PURPLE + message);
						for (String players : Party.parties.get(owner))
							if (!players.equalsIgnoreCase(p.getName())) {
								Player pl2 = Bukkit.getPlayer(players);
								ChatType cType2 = pl2 == null ? null : Party.playerChatType.get(pl2.getName());
								if (cType2 == ChatType.PARTY)
									pl2.sendMessage(ChatColor.GRAY + "[" + ChatColor.RED + p.getName() + ChatColor.GRAY + "] "
											+ ChatColor.LIGHT_PURPLE + message);
							}
						return;
					}
				}
			MessageManager.getManager().msg(p, MessageType.BAD, "You don't own a party or you aren't in one!");
		}
	}

}
