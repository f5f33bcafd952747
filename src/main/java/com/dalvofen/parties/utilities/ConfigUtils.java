/*
 * Keeps each player's friends list in the plugin config under "Parties.Friends." plus the
 * lowercased player name, storing friend names lowercased so lookups ignore case. The two query
 * methods only read the list. addFriend and removeFriend read it, change it, write it back and
 * save the config file on every call.
 */
package com.dalvofen.parties.utilities;

import com.dalvofen.parties.Party;

import java.util.List;

public class ConfigUtils {
	
	public static boolean friendsListEmpty(String player){
		// getStringList returns an empty list for a path that is absent, so a player with no entry
		// counts as having no friends.
		List<String> friends = Party.getPartyPlugin().getConfig().getStringList("Parties.Friends." + player.toLowerCase());
		if(friends.isEmpty()){
			return true;
		}
		
		return false;
	}
	
	public static boolean friendsContainsPlayer(String player, String friend){
		List<String> friends = Party.getPartyPlugin().getConfig().getStringList("Parties.Friends." + player.toLowerCase());
		if(friends.contains(friend.toLowerCase())){
			return true;
		}
		
		return false;
	}
	
	public static void addFriend(String player, String friend){
		List<String> friends = Party.getPartyPlugin().getConfig().getStringList("Parties.Friends." + player.toLowerCase());
		// There is no duplicate check, so adding a friend who is already listed stores a second
		// copy.
		friends.add(friend.toLowerCase());
		Party.getPartyPlugin().getConfig().set("Parties.Friends." + player.toLowerCase(), friends);
		Party.getPartyPlugin().saveConfig();
	}
	
	public static void removeFriend(String player, String friend){
		List<String> friends = Party.getPartyPlugin().getConfig().getStringList("Parties.Friends." + player.toLowerCase());
		// List.remove(Object) drops only the first matching entry; a name not in the list leaves
		// it unchanged, but it is still written back and saved.
		friends.remove(friend.toLowerCase());
		Party.getPartyPlugin().getConfig().set("Parties.Friends." + player.toLowerCase(), friends);
		Party.getPartyPlugin().saveConfig();
	}
	
}
