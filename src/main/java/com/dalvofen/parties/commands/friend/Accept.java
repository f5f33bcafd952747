/*
 * Handles the friend accept subcommand. Party.friendRequests is keyed by the receiver's name and
 * lists the names of players who sent requests. When the sender has a pending request from the
 * named player, the friendship is recorded both ways through ConfigUtils, that name is removed
 * from the list and both players are messaged. Otherwise the sender is only told that no such
 * request exists.
 */
package com.dalvofen.parties.commands.friend;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.ConfigUtils;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Accept extends PartyCommand {

	public Accept() {
		super("Accepts a friend request, ", "/f accept <player>", "ac");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 0) {
			MessageManager.getManager().msg(p, MessageType.BAD, "Make sure you enter a player!");
			return;
		}
		// A null list means the sender has no requests at all. The contains check that follows
		// uses equals, so the typed name must match the stored sender name exactly, case included.
		if (Party.friendRequests.get(p.getName()) != null) {
			if (Party.friendRequests.get(p.getName()).contains(args[0])) {
				ConfigUtils.addFriend(p.getName(), args[0]);
				ConfigUtils.addFriend(args[0], p.getName());
				ArrayList<String> list = Party.friendRequests.get(p.getName());
				list.remove(args[0]);
				// The key is dropped once its last request is accepted, so the requests command,
				// which tests only for a null list, reports no requests instead of opening an
				// empty menu.
				if (list.isEmpty()) {
					Party.friendRequests.remove(p.getName());
				} else {
					Party.friendRequests.put(p.getName(), list);
				}
				MessageManager.getManager().msg(p, MessageType.SUCCESS,
						"You have accepted " + ChatColor.YELLOW + args[0] + ChatColor.BLUE + "'s, friend request!");
				MessageManager.getManager().msg(Bukkit.getPlayer(args[0]), MessageType.SUCCESS, "The player " + ChatColor.YELLOW
						+ p.getName() + ChatColor.BLUE + ", has accepted your friend request!");
			} else {
				MessageManager.getManager().msg(p, MessageType.INFO, "You havn't recieved a friend request from "
						+ ChatColor.BLUE + args[0] + ChatColor.YELLOW + "!");
			}
		} else {
			MessageManager.getManager().msg(p, MessageType.INFO, "You havn't recieved a friend request from "
					+ ChatColor.BLUE + args[0] + ChatColor.YELLOW + "!");
		}
	}

}
