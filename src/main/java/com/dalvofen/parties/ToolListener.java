/*
 * Drives the Chat Selector tool. Right-clicking with the named nether star opens the selector menu
 * for players with the party.customchat permission. A click in that menu stores the chosen
 * ChatType in Party.playerChatType, closes the menu, tells the player, and restyles the held item
 * through ItemUtil. Choosing party chat needs the player to lead or belong to a party; otherwise
 * the channel falls back to ENABLED.
 */
package com.dalvofen.parties;

import com.dalvofen.parties.utilities.InventoryUtil;
import com.dalvofen.parties.utilities.ItemUtil;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class ToolListener implements Listener
{
	
	@EventHandler
	public void onInteract(PlayerInteractEvent event)
	{	
		Player player = event.getPlayer();
		
		// Null and AIR are checked before the item meta is read. Only a right-click with a nether
		// star whose colour-stripped display name is exactly "Chat Selector" gets past this check,
		// so left-clicks and other items are ignored silently.
		if(player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR 
				|| player.getItemInHand().getType() != Material.NETHER_STAR
				|| !player.getItemInHand().hasItemMeta()
				|| !(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK)
				|| !ChatColor.stripColor(player.getItemInHand().getItemMeta().getDisplayName()).equals("Chat Selector"))
			return;
		
		// The permission is checked only after the tool is recognised, so ordinary clicks never
		// produce this message.
		if(!player.hasPermission("party.customchat"))
		{
			MessageManager.getManager().msg(player, MessageType.BAD, "You don't have the 'party.customchat' permission to use this item!");
			return;
		}
		InventoryUtil.openGUI(player);
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event)
	{
		// Matches on the colour-stripped title, so any inventory titled "Chat Selector", whatever
		// its colours, is handled here.
		if(!ChatColor.stripColor(event.getInventory().getName()).equals("Chat Selector"))
			return;
		
		Player player = (Player)event.getWhoClicked();
		// Cancelled before the slot is checked, so no click in this menu can move items.
		event.setCancelled(true);
		
		// Raw slots number the menu's slots first, so a click in the player's own inventory below
		// picks no chat type.
		if(event.getRawSlot() == 0)
		{
			Party.playerChatType.put(player.getName(), ChatType.DISABLED);
			player.closeInventory();
			MessageManager.getManager().msg(player, MessageType.SUCCESS, "You have changed your chat channel to Disabled!");
			// Restyles the item currently in hand to show the new channel.
			ItemUtil.toolDisabled(player.getItemInHand());
			return;
		}
		else if(event.getRawSlot() == 4)
		{
			// A party leader is found directly among the keys; a member is found by searching
			// every member list without regard to case. For example, leader Ann with members [Bob]
			// matches Ann here and Bob in the loop below.
			if(Party.parties.keySet().contains(player.getName()))
			{
				Party.playerChatType.put(player.getName(), ChatType.PARTY);
				player.closeInventory();
				MessageManager.getManager().msg(player, MessageType.SUCCESS, "You have changed your chat channel to Party Chat!");
				ItemUtil.toolParty(player.getItemInHand());
				return;
			}
			for(String owners : Party.parties.keySet())
				for(String member : Party.parties.get(owners))
					if(member.equalsIgnoreCase(player.getName()))
					{
						Party.playerChatType.put(player.getName(), ChatType.PARTY);
						player.closeInventory();
						MessageManager.getManager().msg(player, MessageType.SUCCESS, "You have changed your chat channel to Party Chat!");
						ItemUtil.toolParty(player.getItemInHand());
						return;
					}
			// A player outside any party is not left on their old channel; it is set to ENABLED
			// and the tool is restyled to match.
			MessageManager.getManager().msg(player, MessageType.BAD, "You must be in a party to select party chat!");
			Party.playerChatType.put(player.getName(), ChatType.ENABLED);
			player.closeInventory();
			MessageManager.getManager().msg(player, MessageType.INFO, "Your chat channel has been put back to enabled.");
			ItemUtil.toolEnabled(player.getItemInHand());
			return;
		}
		else if(event.getRawSlot() == 8)
		{
			// Slot 8 always succeeds; no party check is needed for public chat.
			Party.playerChatType.put(player.getName(), ChatType.ENABLED);
			player.closeInventory();
			MessageManager.getManager().msg(player, MessageType.SUCCESS, "You have changed your chat channel to Enabled!");
			ItemUtil.toolEnabled(player.getItemInHand());
			return;
		}
		else
		{
			// Any other slot leaves the stored chat type and the tool's look as they were.
			player.closeInventory();
			MessageManager.getManager().msg(player, MessageType.BAD, "You have clicked an invalid chat type!");
			return;
		}
	}
}
