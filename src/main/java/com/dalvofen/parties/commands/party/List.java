/*
 * Shows a paged list of party members. Owners get the menu from Menus.getPeopleInOwnerParty,
 * members of some party get getPeopleInAnyParty, and anyone else gets an error. With exactly one
 * argument it must parse as an int and is used as the page; with any other count, page 1 is shown,
 * followed by a hint about paging. MenuUtil.showPage throws InvalidNumberException for a page it
 * rejects, which is reported to the player for a typed page but only printed as a stack trace for
 * page 1.
 */
package com.dalvofen.parties.commands.party;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.MathUtil;
import com.dalvofen.parties.utilities.MenuUtil;
import com.dalvofen.parties.utilities.Menus;
import com.dalvofen.parties.utilities.MessageManager;

import org.bukkit.entity.Player;

public class List extends PartyCommand{
	@Override
	public void onCommand(Player p, String[] args) {
		if(args.length == 1){
			// MathUtil.isNumber tries Integer.parseInt, so a value that passes, like "3" or "-2",
			// parses below without throwing; whether the page exists is left to showPage.
			if(!MathUtil.isNumber(args[0])){
				MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, args[0] + " is not an integer!");
				return;
			}
			int integer = Integer.parseInt(args[0]);
			if(Party.parties.keySet().contains(p.getName())){ 
				MenuUtil mu = Menus.getInstance().getPeopleInOwnerParty(p.getName());
				try {
					mu.showPage(p, integer);
				} catch (MenuUtil.InvalidNumberException e) {
					MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You have entered a page number which is either less than 0 or is greater than the max number!");
				}
				return;
			} else {
				// Membership is found by scanning every party's member names case-insensitively;
				// the first match shows the menu and returns.
				for(String owner : Party.parties.keySet()){
					for(String member : Party.parties.get(owner)){
						if(member.equalsIgnoreCase(p.getName())){
							MenuUtil mu = Menus.getInstance().getPeopleInAnyParty(p.getName());
							try {
								mu.showPage(p, integer);
							} catch (MenuUtil.InvalidNumberException e) {
								MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You have entered a page number which is either less than 0 or is greater than the max number!");
							}
							return;
						}
					}
				}
				MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You don't own a party or you aren't in one!");
			}
		} else {
			// Any argument count other than one, including none or two or more, lands here and
			// ignores the arguments.
			if(Party.parties.keySet().contains(p.getName())){ 
				MenuUtil mu = Menus.getInstance().getPeopleInOwnerParty(p.getName());
				try {
					mu.showPage(p, 1);
				} catch (MenuUtil.InvalidNumberException e) {
					e.printStackTrace();
				}
				MessageManager.getManager().msg(p, MessageManager.MessageType.INFO, "Make sure to do /party list or /p l (page) to see the other pages!");
				return;
			} else {
				for(String owner : Party.parties.keySet()){
					for(String member : Party.parties.get(owner)){
						if(member.equalsIgnoreCase(p.getName())){
							MenuUtil mu = Menus.getInstance().getPeopleInAnyParty(p.getName());
							try {
								mu.showPage(p, 1);
							} catch (MenuUtil.InvalidNumberException e) {
								e.printStackTrace();
							}
							MessageManager.getManager().msg(p, MessageManager.MessageType.INFO, "Make sure to do /party list or /p l (page) to see the other pages!");
							return;
						}
					}
				}
				MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You don't own a party or you aren't in one!");
			}
		}
	}
	
	public List()
	{
		super("List members in your current party, ", "/p list (Page)", "li", "l");
	}

}
