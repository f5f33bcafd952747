/*
 * Handles the friend list subcommand. It reads the sender's friends from the plugin config under
 * Parties.Friends.<lower-cased name> and shows them as a paged menu built by Menus. With exactly
 * one argument it shows that page; otherwise it shows page 1 followed by a paging hint. An empty
 * stored list gives a plain message instead of a menu.
 */
package com.dalvofen.parties.commands.friend;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.MathUtil;
import com.dalvofen.parties.utilities.MenuUtil;
import com.dalvofen.parties.utilities.MenuUtil.InvalidNumberException;
import com.dalvofen.parties.utilities.Menus;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import org.bukkit.entity.Player;

public class List extends PartyCommand {

	public List() {
		super("Lists all friends, ", "/f list (page)", "l");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 1) {
			// Non-numeric input is refused here, so Integer.parseInt only receives text that
			// MathUtil accepts as a number.
			if (!MathUtil.isNumber(args[0])) {
				MessageManager.getManager()
						.msg(p, MessageType.BAD, args[0] + " is not an integer!");
				return;
			}
			int integer = Integer.parseInt(args[0]);
			if (!Party.getPartyPlugin().getConfig().getStringList("Parties.Friends." + p.getName().toLowerCase()).isEmpty()) {
				MenuUtil mu = Menus.getInstance().getFriends(p.getName());
				// Any exception from showPage, not only InvalidNumberException, is reported to the
				// player as a page number out of range.
				try {
					mu.showPage(p, integer);
				} catch (Exception e) {
					MessageManager.getManager().msg(p, MessageType.BAD,
							"You have entered a page number which is either less than 0 or is greater than the max number!");
				}
			} else {
				MessageManager.getManager().msg(p, MessageType.INFO, "You have no friends in your friends list.");
			}
		} else {
			if (!Party.getPartyPlugin().getConfig().getStringList("Parties.Friends." + p.getName().toLowerCase()).isEmpty()) {
				MenuUtil mu = Menus.getInstance().getFriends(p.getName());
				// Page 1 is requested here, so the checked InvalidNumberException is only logged,
				// not reported to the player.
				try {
					mu.showPage(p, 1);
				} catch (InvalidNumberException e) {
					e.printStackTrace();
				}
				MessageManager.getManager().msg(p, MessageType.INFO,
						"Make sure to do /friend list or /f l (page) to see the other pages!");
			} else {
				MessageManager.getManager().msg(p, MessageType.INFO, "You have no friends in your friends list.");
			}
		}

	}

}
