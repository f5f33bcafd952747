/*
 * Handles the friend requests subcommand. It shows the names pending in the sender's
 * Party.friendRequests list as a paged menu that Menus builds from that list. One argument selects
 * the page after a numeric check; no argument, or more than one, shows page 1 with a paging hint.
 * A null list, which is what the accept command leaves once the last request is taken, gives a
 * no-requests message.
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

public class Requests extends PartyCommand{

	public Requests() {
		super("Lists all friend requests, ", "/f requests (page)", "req");
	}

	@Override
	public void onCommand(Player p, String[] args) {
		// Only exactly one argument selects a page. Any other count falls through to page 1, so
		// extra words are ignored.
		if (args.length == 1) {
			if (!MathUtil.isNumber(args[0])) {
				MessageManager.getManager().msg(p, MessageType.BAD, args[0] + " is not an integer!");
				return;
			}
			int integer = Integer.parseInt(args[0]);
			if (Party.friendRequests.get(p.getName()) != null) {
				MenuUtil mu = Menus.getInstance().getFriendRequests(Party.friendRequests.get(p.getName()));
				try {
					// Any exception thrown while showing the chosen page is reported as an
					// out-of-range page number.
					mu.showPage(p, integer);
				} catch (Exception e) {
					MessageManager.getManager().msg(p, MessageType.BAD,
							"You have entered a page number which is either less than 0 or is greater than the max number!");
				}
			} else {
				MessageManager.getManager().msg(p, MessageType.INFO, "You have no friend requests.");
			}
		} else {
			if (Party.friendRequests.get(p.getName()) != null) {
				MenuUtil mu = Menus.getInstance().getFriendRequests(Party.friendRequests.get(p.getName()));
				try {
					mu.showPage(p, 1);
				} catch (InvalidNumberException e) {
					e.printStackTrace();
				}
				MessageManager.getManager().msg(p, MessageType.INFO,
					"Make sure to do /friend requests or /f req (page) to see the other pages!");
			} else {
				MessageManager.getManager().msg(p, MessageType.INFO, "You have no friend requests.");
			}
		}

	}

}
