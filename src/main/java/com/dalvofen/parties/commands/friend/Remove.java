/*
 * Handles the friend remove subcommand. If the named player is on the sender's friends list, the
 * friendship is removed from both players' stored lists through ConfigUtils, the plugin config is
 * saved, and both players are told. Otherwise the sender gets a single message that covers both an
 * empty list and an unknown name.
 */
package com.dalvofen.parties.commands.friend;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.ConfigUtils;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Remove extends PartyCommand {

	public Remove() {
		super("Removes a friend, ", "/f remove <player>", "r");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 0) {
			MessageManager.getManager().msg(p, MessageType.BAD, "Make sure you enter a player!");
			return;
		}
		if (!ConfigUtils.friendsListEmpty(p.getName()) && ConfigUtils.friendsContainsPlayer(p.getName(), args[0])) {
			// The target's name is lower-cased for both removals, while the sender's name is
			// passed as it is.
			ConfigUtils.removeFriend(p.getName(), args[0].toLowerCase());
			ConfigUtils.removeFriend(args[0].toLowerCase(), p.getName());
			// saveConfig runs only after both removals, so both changes are written together.
			Party.getPartyPlugin().saveConfig();
			MessageManager.getManager().msg(p, MessageType.SUCCESS,
					"The player " + ChatColor.YELLOW + args[0] + ChatColor.BLUE + " was removed from your friends list!");
			MessageManager.getManager().msg(Bukkit.getPlayer(args[0]), MessageType.INFO,
					"The player " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " removed you from their friends list!");
		} else {
			MessageManager.getManager().msg(p, MessageType.INFO, "Your friends list is empty or that player doesn't exist on your friends list.");
		}
	}

}
