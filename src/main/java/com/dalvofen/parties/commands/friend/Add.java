/*
 * Handles the friend add subcommand. It refuses a missing name, the sender's own name and anyone
 * already on the sender's friends list. It then appends the sender's name to the target's pending
 * list in Party.friendRequests, creating that list on the first request, and messages both sides.
 * The map is keyed by the target's name as Bukkit's offline-player lookup returns it, and the
 * accept and requests commands read it back under the receiver's own name.
 */
package com.dalvofen.parties.commands.friend;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.ConfigUtils;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Add extends PartyCommand {

	public Add() {
		super("Allows players to add friends, ", "/f add <player>", "a");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 0) {
			MessageManager.getManager().msg(p, MessageType.BAD, "Make sure you enter a player!");
			return;
		}
		// Self-adding is compared ignoring case, so Steve typing "STEVE" is refused.
		if (args[0].equalsIgnoreCase(p.getName())) {
			MessageManager.getManager().msg(p, MessageType.BAD, "You can't Add yourself as a friend!");
			return;
		}
		if (ConfigUtils.friendsContainsPlayer(p.getName(), args[0])) {
			MessageManager.getManager().msg(p, MessageType.INFO,
					"The player " + ChatColor.BLUE + args[0] + ChatColor.YELLOW + " is already on your friends list!");
		} else {
			// Duplicate check looks up the map by the offline player's resolved name, as the storage
			// below does.
			if (Party.friendRequests.get(Bukkit.getOfflinePlayer(args[0]).getName()) != null)
				if (Party.friendRequests.get(Bukkit.getOfflinePlayer(args[0]).getName()).contains(p.getName())) {
					MessageManager.getManager().msg(p, MessageType.BAD, "You have already sent " + ChatColor.YELLOW
							+ args[0] + ChatColor.RED + " a friend request!");
					return;
				}
			// The first request creates a real ArrayList instead of using Arrays.asList alone,
			// which is fixed-size. The accept command later removes from this list, and further
			// requests add to it, so it must be resizable.
			if (Party.friendRequests.get(Bukkit.getOfflinePlayer(args[0]).getName()) == null) {
				Party.friendRequests.put(Bukkit.getOfflinePlayer(args[0]).getName(),
						new ArrayList<String>(Arrays.asList(p.getName())));
			} else {
				// Later requests append to the same list, so senders are kept in the order they
				// arrived.
				ArrayList<String> requests = Party.friendRequests.get(Bukkit.getOfflinePlayer(args[0]).getName());
				requests.add(p.getName());
				Party.friendRequests.put(Bukkit.getOfflinePlayer(args[0]).getName(), requests);
			}

			MessageManager.getManager().msg(p, MessageType.INFO,
					"You have sent " + ChatColor.BLUE + args[0] + ChatColor.YELLOW + " a friend request!");

			MessageManager.getManager().msg(Bukkit.getPlayer(args[0]), MessageType.INFO,
					"You have recieved a friend request from " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW
					+ ", do /friend accept " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + ", to accept!");
		}
	}

}
