/*
 * Handles the party join subcommand by consuming an invite that the invite command recorded in
 * Party.partyInvites. The sender must hold an invite from the named inviter, the inviter must be
 * online, and the sender must not already own or belong to a party. The inviter must still own a
 * party or appear in one according to Menus.getPlayersInParty2. On success the invite is removed
 * and the sender is appended to the member list of whichever party the inviter owns or belongs to.
 */
package com.dalvofen.parties.commands.party;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.Menus;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Join extends PartyCommand {

	public Join() {
		super("Lets a player accept the party invite, ", "/p join <player>", "j");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 0) {
			MessageManager.getManager().msg(p, MessageType.INFO, "You must enter the player who invited you!");
			return;
		}
		String inviter = args[0];
		// Bukkit.getPlayer(inviter) is null-checked before its getName is used. The invite match
		// is made on that resolved name, not on the typed text.
		if (Party.partyInvites.get(p.getName()) != null && Bukkit.getPlayer(inviter) != null
				&& (Party.partyInvites.get(p.getName()).contains(Bukkit.getPlayer(inviter).getName()))) {
			if (Party.parties.keySet().contains(p.getName())) {
				MessageManager.getManager().msg(p, MessageType.INFO, "You must leave your current party before trying to join another!");
				return;
			}
			for (String owner : Party.parties.keySet()) {
				for (String members : Party.parties.get(owner)) {
					if (members.equalsIgnoreCase(p.getName())) {
						MessageManager.getManager().msg(p, MessageType.INFO, "You must leave your current party before trying to join another!");
						return;
					}
				}
			}
			// The inviter may have left or disbanded their party since inviting; the invite then
			// stays unused.
			if (!Party.parties.containsKey(Bukkit.getPlayer(inviter).getName())
					&& Menus.getInstance().getPlayersInParty2(Bukkit.getPlayer(inviter).getName(), false).isEmpty()) {
				MessageManager.getManager().msg(p, MessageType.INFO,
						"The player " + ChatColor.BLUE + inviter + ChatColor.YELLOW + " is no longer in a party!");
				return;
			}
			ArrayList<String> invites = Party.partyInvites.get(p.getName());
			invites.remove(Bukkit.getPlayer(inviter).getName());
			Party.partyInvites.put(p.getName(), invites);
			// An emptied list is dropped from the map.
			if (Party.partyInvites.get(p.getName()).isEmpty())
				Party.partyInvites.remove(p.getName());
			MessageManager.getManager().msg(p, MessageType.SUCCESS,
					"You have successfully joined " + ChatColor.YELLOW + inviter + ChatColor.BLUE + "'s party!");
			MessageManager.getManager().msg(Bukkit.getPlayer(inviter), MessageType.INFO,
					"The player " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " has accepted your current party invite!");
			// The inviter's party is found either as an owner key or inside a member list,
			// ignoring case. Returning right after the list is updated and written back with put
			// ends the scan, so the sender is added to one party only.
			for (String owner : Party.parties.keySet()) {
				ArrayList<String> playersList = Party.parties.get(owner);
				if (owner.equalsIgnoreCase(Bukkit.getPlayer(inviter).getName())) {
					playersList.add(p.getName());
					Party.parties.put(owner, playersList);
					return;
				}
				for (String members : Party.parties.get(owner)) {
					if (members.equalsIgnoreCase(Bukkit.getPlayer(inviter).getName())) {
						playersList.add(p.getName());
						Party.parties.put(owner, playersList);
						return;
					}
				}
			}
		} else {
			MessageManager.getManager().msg(p, MessageType.INFO,
					"You haven't recieved any party invitations from " + ChatColor.BLUE + inviter + ChatColor.YELLOW + "!");
		}
	}

}
