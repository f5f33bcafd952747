/*
 * Handles the party create subcommand. A sender who owns a party, or who appears in any owner's
 * member list (ignoring case), is refused. Otherwise a new entry for the sender with an empty
 * member list is added to Party.parties.
 */
package com.dalvofen.parties.commands.party;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Create extends PartyCommand {

	public Create() {
		super("Allows a player to create their own party, ", "/p create", "c");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		// Ownership is tested before the loops, which never run over a party with no members.
		if (Party.parties.keySet().contains(p.getName())) {
			MessageManager.getManager().msg(p, MessageType.INFO, "You can't create a party when already in one!");
			return;
		}
		for (String owner : Party.parties.keySet()) {
			for (String member : Party.parties.get(owner)) {
				if (member.equalsIgnoreCase(p.getName())) {
					MessageManager.getManager().msg(p, MessageType.INFO, "You can't create a party when already in one!");
					return;
				}
			}
		}
		// The new party starts with no members; the owner is held only as the map key, never
		// inside the list.
		Party.parties.put(p.getName(), new ArrayList<String>());
		MessageManager.getManager().msg(p, MessageType.SUCCESS, "You have successfully created a party!",
				"You can start inviting people now by doing:", "/party invite <player>!");
	}

}
