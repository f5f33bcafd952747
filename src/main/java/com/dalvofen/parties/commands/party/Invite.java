/*
 * Handles the party invite subcommand. A sender who owns or belongs to a party may invite an
 * online player. The target's name, as Bukkit returns it, keys a list of inviter names in
 * Party.partyInvites that the join command later consumes. Both players are messaged on success;
 * an offline target or a sender outside any party gets an info message, and no invite is stored.
 */
package com.dalvofen.parties.commands.party;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Invite extends PartyCommand {

	public Invite() {
		super("Lets players invite other players to their party, ", "/p invite <player>", "i");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 0) {
			MessageManager.getManager().msg(p, MessageType.INFO, "You must enter the player who you would like to invite!");
			return;
		}
		String invite = args[0];
		// Self-invites are refused ignoring case, before any party lookup is made.
		if (args[0].equalsIgnoreCase(p.getName())) {
			MessageManager.getManager().msg(p, MessageType.BAD, "You can't invite yourself to your party!");
			return;
		}
		// inParty becomes true if the sender owns a party (key match ignoring case) or appears in
		// any member list. The break leaves only the inner loop, which does not change the result.
		boolean inParty = false;
		for (String owner : Party.parties.keySet()) {
			if (owner.equalsIgnoreCase(p.getName()))
				inParty = true;
		}
		for (String owner : Party.parties.keySet()) {
			for (String members : Party.parties.get(owner))
				if (members.equalsIgnoreCase(p.getName())) {
					inParty = true;
					break;
				}
		}
		if (inParty) {
			// The target must be online, because the calls that follow use
			// Bukkit.getPlayer(invite).getName() as the map key.
			if (Bukkit.getOfflinePlayer(invite).isOnline()) {
				if (!Party.partyInvites.isEmpty()) {
					if (Party.partyInvites.get(Bukkit.getPlayer(invite).getName()) != null) {
						ArrayList<String> invs = Party.partyInvites.get(Bukkit.getPlayer(invite).getName());
						invs.add(p.getName());
						Party.partyInvites.put(Bukkit.getPlayer(invite).getName(), invs);
					} else {
						Party.partyInvites.put(Bukkit.getPlayer(invite).getName(), new ArrayList<String>(Arrays.asList(p.getName())));
					}
				} else {
					Party.partyInvites.put(Bukkit.getPlayer(invite).getName(), new ArrayList<String>(Arrays.asList(p.getName())));
				}
				MessageManager.getManager().msg(p, MessageType.SUCCESS,
						"You have successfully invited " + ChatColor.YELLOW + invite + ChatColor.BLUE + " to your party!");
				MessageManager.getManager().msg(Bukkit.getPlayer(invite), MessageType.INFO,
						"The player " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " has invited you to their party!",
						"Do /p join " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " to join.");
			} else {
				MessageManager.getManager().msg(p, MessageType.INFO,
						"The player " + ChatColor.BLUE + invite + ChatColor.YELLOW + " is not online!");
			}
		} else {
			MessageManager.getManager().msg(p, MessageType.INFO, "You can't invite someone to a party when you're not in one!");
		}
	}
}
