/*
 * Builds numbered, colour-coded chat menus (MenuUtil) and plain name lists for a party and friends
 * system. It reads shared static state: the Party.parties map from a key name to a list of member
 * names, the plugin config under "Parties.Friends." and "Parties.Times.LastOnline.", and the
 * command lists of FriendCommandManager and PartyCommandManager. Callers reach it through the
 * single instance returned by getInstance. Each menu builder catches any exception, prints its
 * stack trace and returns null, so callers must expect null instead of a partly filled menu.
 */
package com.dalvofen.parties.utilities;

import com.dalvofen.parties.FriendCommandManager;
import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.PartyCommandManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Menus {
	
	/**
	 * Created eagerly when the class loads, so getInstance always returns this same object.
	 */
	private static Menus menu = new Menus();
	
	public static Menus getInstance(){
		
		return menu;
		
	}
	
	/**
	 * Lists the requests in the order given, numbering from 1; an empty list yields a menu with no
	 * entries.
	 */
	public MenuUtil getFriendRequests(ArrayList<String> requests){
		
		try {
			
			MenuUtil hm = new MenuUtil("Your Friend Requests", 6, ChatColor.GREEN);
			int i = 1;
			for(String request : requests){
				
				hm.addEntry(ChatColor.YELLOW + "" + i + ". " + ChatColor.GRAY + "" + request+".");
				i++;
				
			}
			
			return hm;
			
		} catch (Exception e) {
			
			e.printStackTrace();
			return null;
			
		}
		
	}
	
	/**
	 * Friend names come from the config list keyed by the lower-cased player name, so lookups
	 * ignore case. Each entry shows either "Online!" or how long ago the friend was last seen.
	 */
	public MenuUtil getFriends(String player){
		
		try {
			
			MenuUtil hm = new MenuUtil("Your Friends", 5, ChatColor.GREEN);
			int i = 1;
			
			for(String p : Party.getPartyPlugin().getConfig().getStringList("Parties.Friends."+player.toLowerCase())){
				
				// The friend's name is resolved through the server's offline-player lookup, both
				// for the online check and for the displayed name.
				boolean online = Bukkit.getOfflinePlayer(p).isOnline();
				
				if(online){
					
					hm.addEntry(ChatColor.YELLOW+""+i+". "+ChatColor.GRAY+""+Bukkit.getOfflinePlayer(p).getName()+". " +ChatColor.DARK_AQUA+"--> "+ChatColor.GREEN + "Online!");
					
				} else {
					
					DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date todaysDate = new Date();
					// The current time is formatted in the same "yyyy/MM/dd HH:mm:ss" pattern that
					// the stored last-online value is split by below, so both are parsed the same
					// way.
					String[] date_time = dateFormat.format(todaysDate).split(" ");
					String todayDate = date_time[0];
					String todayTime = date_time[1];
					String[] todayDateParts = todayDate.split("/");
					String[] todayTimeParts = todayTime.split(":");

					Calendar calendar1 = Calendar.getInstance();
					Calendar calendar2 = Calendar.getInstance();

					// The stored value must hold a date, a space and a time; if the split yields
					// fewer than two parts, indexing throws and the whole menu becomes null.
					String lastOnline = Party.getPartyPlugin().getConfig().getString("Parties.Times.LastOnline."+p.toLowerCase());
					String[] lastOnlineParts = lastOnline.split(" ");
					String lastDate = lastOnlineParts[0];
					String lastTime = lastOnlineParts[1];
					String[] lastDateParts = lastDate.split("/");
					String[] lastTimeParts = lastTime.split(":");
					// Calendar months are zero-based
					calendar1.set(Integer.parseInt(lastDateParts[0]), Integer.parseInt(lastDateParts[1]) - 1, Integer.parseInt(lastDateParts[2]), Integer.parseInt(lastTimeParts[0]), Integer.parseInt(lastTimeParts[1]), Integer.parseInt(lastTimeParts[2]));
					// Both calendars come from getInstance, so any millisecond field left over
					// from creation is kept in each one.
					calendar2.set(Integer.parseInt(todayDateParts[0]), Integer.parseInt(todayDateParts[1]) - 1, Integer.parseInt(todayDateParts[2]), Integer.parseInt(todayTimeParts[0]), Integer.parseInt(todayTimeParts[1]), Integer.parseInt(todayTimeParts[2]));
					long milis1 = calendar1.getTimeInMillis();
					long milis2 = calendar2.getTimeInMillis();

					// A positive difference means the last-online time is in the past; a stored
					// time in the future gives negative values and falls through to the seconds
					// branch.
					long diffMillis = milis2 - milis1;
					long diffSeconds = diffMillis / 1000;
					// Integer division truncates each unit. For example, 90 minutes is 5,400,000
					// ms, which gives 0 days and 1 hour, so the entry reads "1 hour(s) ago".
					long diffMinutes = diffMillis / (60 * 1000);
					long diffHours = diffMillis / (60 * 60 * 1000);
					long diffDays = diffMillis / (24 * 60 * 60 * 1000);
					
					// The largest unit that reaches at least 1 is chosen, so exactly one line is
					// added per offline friend.
					if(diffDays>=1){
						
						hm.addEntry(ChatColor.YELLOW+""+i+". "+ChatColor.GRAY+""+Bukkit.getOfflinePlayer(p).getName()+". " +ChatColor.DARK_AQUA+"--> "+ ChatColor.RED+"Last seen "+ChatColor.GRAY+""+diffDays+ChatColor.RED+" day(s) ago!");
						
					} else if(diffHours>=1){
						
						hm.addEntry(ChatColor.YELLOW+""+i+". "+ChatColor.GRAY+""+Bukkit.getOfflinePlayer(p).getName()+". " +ChatColor.DARK_AQUA+"--> "+ ChatColor.RED+"Last seen "+ChatColor.GRAY+""+diffHours+ChatColor.RED+" hour(s) ago!");
					} else if(diffMinutes>=1){
						
						hm.addEntry(ChatColor.YELLOW+""+i+". "+ChatColor.GRAY+""+Bukkit.getOfflinePlayer(p).getName()+". " +ChatColor.DARK_AQUA+"--> "+ ChatColor.RED+"Last seen "+ChatColor.GRAY+""+diffMinutes+ChatColor.RED+" minute(s) ago!");
						
					} else {
												
						hm.addEntry(ChatColor.YELLOW+""+i+". "+ChatColor.GRAY+""+Bukkit.getOfflinePlayer(p).getName()+". " +ChatColor.DARK_AQUA+"--> "+ ChatColor.RED+"Last seen "+ChatColor.GRAY+""+diffSeconds+ChatColor.RED+" seconds ago!");
						
					}
					
				}
				
				// The counter advances for online and offline friends alike, so the numbering
				// stays continuous.
				i++;
			}
			
			
			return hm;
			
		} catch (Exception ex) {
			
			ex.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * When owner is true, the result is a copy of the member list stored under the player's own
	 * key. Otherwise it collects the other members of every party that lists the player, leaving
	 * out the player's own name.
	 */
	public ArrayList<String> getPlayersInParty(String player, boolean owner){
		
		ArrayList<String> players = new ArrayList<String>();
		
		if(owner){
			
			// Party.parties.get returns null when the player has no entry, and iterating over that
			// throws.
			for(String p : Party.parties.get(player)){
				
				players.add(p);
				
			}
			
			return players;
			
				
		} else if(!owner){
			//confirm if he is a member of any party
			
			for(String it : Party.parties.keySet()){
				
				for(String mem : Party.parties.get(it)){
					
					if(mem.equalsIgnoreCase(player)){
						
						// If the player appears more than once in one list, that party's other
						// members are added once for each match.
						for(String pls : Party.parties.get(it)){
							
							if(!pls.equalsIgnoreCase(player)){
								
								players.add(pls);
								
							}
							
						}
						
					}
					
				}
				
			}
			
			return players;
			
		} else {
		
			return players;
			
		}
		
	}
	
	/**
	 * Like getPlayersInParty, except that in the member case the party key is added first,
	 * followed by all of its members, the player included.
	 */
	public ArrayList<String> getPlayersInParty2(String player, boolean owner){
		
		ArrayList<String> players = new ArrayList<String>();
		
		if(owner){
			
			for(String p : Party.parties.get(player)){
				
				players.add(p);
				
			}
			
			return players;
			
				
		} else if(!owner){
			//confirm if he is a member of any party
			
			for(String it : Party.parties.keySet()){
				
				for(String mem : Party.parties.get(it)){
					
					if(mem.equalsIgnoreCase(player)){
						
						// The key is placed ahead of its members so the result starts with the
						// name the party is stored under.
						players.add(it);
						
						for(String pls : Party.parties.get(it)){
							
							players.add(pls);
							
						}
						
					}
					
				}
				
			}
			
			return players;
			
		} else {
		
			return players;
			
		}
		
	}
	
	/**
	 * Entry 1 is the player who owns the key, and members follow from 2, which is why the counter
	 * starts at 2.
	 */
	public MenuUtil getPeopleInOwnerParty(String player){
		
		try {
			
			MenuUtil hm = new MenuUtil("Party Members", 5, ChatColor.GREEN);
			int i = 2;
			
			hm.addEntry(ChatColor.YELLOW + "1" + ". "+ChatColor.GRAY+""+player+".");
			
			for(String p : Party.parties.get(player)){
				
				hm.addEntry(ChatColor.YELLOW + "" + i + ". "+ChatColor.GRAY+""+p+".");
				i++;
				
			}
			
			return hm;
			
		} catch (Exception ex) {
			
			ex.printStackTrace();
			return null;
			
		}
		
	}
	
	/**
	 * Every party that lists the player adds its key as entry 1 and then its members from 2, so
	 * belonging to several parties restarts the numbering for each one.
	 */
	public MenuUtil getPeopleInAnyParty(String player){
		
		try {
			
			MenuUtil hm = new MenuUtil("Party Members", 5, ChatColor.GREEN);
			
			for(String it : Party.parties.keySet()){
				
				for(String mem : Party.parties.get(it)){
					
					if(mem.equalsIgnoreCase(player)){
						
						hm.addEntry(ChatColor.YELLOW + "1" + ". "+ChatColor.GRAY+""+it+".");
						
						int i = 2;
						for(String pls : Party.parties.get(it)){
							
							hm.addEntry(ChatColor.YELLOW + "" + i + ". "+ChatColor.GRAY+""+pls+".");
							i++;
							
						}
						
					}
					
				}
				
			}
			
			return hm;
			
		} catch (Exception ex) {
			
			ex.printStackTrace();
			return null;
			
		}
		
	}
	
	public MenuUtil getFriendCommands(){
		
		try {
			
			MenuUtil hm = new MenuUtil("Friend Commands", 5, ChatColor.GREEN);
			int i = 1;
			// Entries follow the iteration order of the shared friendCmds collection, each showing
			// the usage and then the message.
			for(PartyCommand mc : FriendCommandManager.friendCmds){
				
				hm.addEntry(ChatColor.YELLOW + "" + i + ". "+ChatColor.GRAY+""+mc.getUsage()+ChatColor.YELLOW+" - "+ChatColor.GRAY+""+mc.getMessage());
				
				i++;
				
			}
			
			return hm;
			
		} catch (Exception ex) {
			
			ex.printStackTrace();
			
			return null;
			
		}
		
	}
	
	/**
	 * Builds the same layout as getFriendCommands, but from PartyCommandManager.partyCmds.
	 */
	public MenuUtil getPartyCommands(){
		
		try {
			
			MenuUtil hm = new MenuUtil("Party Commands", 5, ChatColor.GREEN);
			int i = 1;
			for(PartyCommand mc : PartyCommandManager.partyCmds){
			
				hm.addEntry(ChatColor.YELLOW + "" + i + ". "+ChatColor.GRAY+""+mc.getUsage()+ChatColor.YELLOW+" - "+ChatColor.GRAY+""+mc.getMessage());
				
				i++;
				
			}
			
			return hm;
			
		
		}catch (Exception ex) {
			
			ex.printStackTrace();
			return null;
			
		}
		
	}

}
