package com.dalvofen.parties.utilities;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * A titled list of entries shown to a player a page at a time.
 */
public class MenuUtil {
	
	private String title;
	private int entriesPerPage;
	private ChatColor colour;
	private ArrayList<String> entries = new ArrayList<String>();
	
	public MenuUtil(String title, int entriesPerPage, ChatColor colour){
		this.title = title;
		this.entriesPerPage = entriesPerPage;
		this.colour = colour;
	}
	
	public void addEntry(String entry){
		entries.add(entry);
	}
	
	/**
	 * Sends the header and the entries of the page; pages start at 1, and an empty menu has one
	 * empty page.
	 */
	public void showPage(Player p, int page) throws InvalidNumberException {
		// Pages round up: 11 entries at 5 a page give (11 + 4) / 5 = 3, and no entries still give
		// 1. entriesPerPage must be above 0, or this divides by zero.
		int pages = Math.max(1, (entries.size() + entriesPerPage - 1) / entriesPerPage);
		if(page < 1 || page > pages){
			throw new InvalidNumberException();
		}
		p.sendMessage(colour + "----- " + title + " (page " + page + "/" + pages + ") -----");
		// On page 3 of that menu this sends entry 10 only, as the list ends before page *
		// entriesPerPage.
		for(int i = (page - 1) * entriesPerPage; i < Math.min(entries.size(), page * entriesPerPage); i++){
			p.sendMessage(entries.get(i));
		}
	}
	
	public static class InvalidNumberException extends Exception {
		
		private static final long serialVersionUID = 1L;
		
	}
	
}
