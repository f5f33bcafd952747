/*
 * Handles the party kick command. The sender must own a party (be a key of Party.parties) and must
 * name an online player who is in the owner's member collection. On success the member is removed
 * and their chat type is reset to ENABLED. Any "Chat Selector" nether star in their inventory is
 * relabelled as enabled through ItemUtil.toolEnabled, and both players are messaged. Each failed
 * check sends a BAD message and stops.
 */
package com.dalvofen.parties.commands.party;

import com.dalvofen.parties.ChatType;
import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.ItemUtil;
import com.dalvofen.parties.utilities.MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Kick extends PartyCommand{
	@Override
	public void onCommand(Player p, String[] args) {
		// args[0] is read below, so an empty argument list must stop here.
		if(args.length == 0){
			MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You must enter the player who you would like to kick!");
			return;
		}
		if(Party.parties.keySet().contains(p.getName())){
			String playerToKick = args[0];
			// Looking the name up as an offline player lets a name of someone not logged in reach
			// the "not online" branch before the online lookups below run.
			if(Bukkit.getOfflinePlayer(playerToKick).isOnline()){
				// Members are stored under their own name, whatever case the owner typed.
				playerToKick = Bukkit.getPlayer(playerToKick).getName();
				if(Party.parties.get(p.getName()).contains(playerToKick)){
					Player kick = Bukkit.getPlayer(playerToKick);
					Party.parties.get(p.getName()).remove(playerToKick);
					// Resetting the stored chat type keeps the kicked player's chat state in step
					// with the selector items relabelled below.
					Party.playerChatType.put(playerToKick, ChatType.ENABLED);
					for(ItemStack item : Bukkit.getPlayer(playerToKick).getInventory().getContents()){
						if(item != null && item.getType() != Material.AIR){
							if(item.getType() == Material.NETHER_STAR){
								if(item.hasItemMeta()){
									// Colour codes are stripped so the name matches whatever
									// colour ItemUtil gave it, such as the DARK_AQUA set by
									// getTool.
									String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
									if(name.equalsIgnoreCase("Chat Selector")){
										ItemUtil.toolEnabled(item);
									}
								}
							}
						}
					}
					MessageManager.getManager().msg(kick, MessageManager.MessageType.INFO, "You have been kicked from " + p.getName() + ChatColor.YELLOW + "'s party!", "Your Chat Type has been set back to enabled!");
					MessageManager.getManager().msg(p, MessageManager.MessageType.SUCCESS, "You have kicked " + ChatColor.YELLOW + playerToKick + ChatColor.BLUE + " from your party!");
				} else {
					MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "The player you are trying to kick is not in your party!");
				}
			} else {
				MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "The player you are trying to kick (" + ChatColor.YELLOW + playerToKick + ChatColor.RED + ") is not online!");
			}
		} else {
			MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You are not a current party owner!");
		}
	}

	public Kick()
	{
		super("Allows party owner to kick specific players from their party, ", "/p kick <player>", "k");
	}
}
