/*
 * Builds a one-row, nine-slot inventory titled "Chat Selector" holding three dyes for the chat
 * modes, disabled at slot 0, party-only at 4 and enabled at 8, and opens it for the player.
 */
package com.dalvofen.parties.utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryUtil {
	
	public static void openGUI(Player player){
		Inventory inv = Bukkit.createInventory(player, 9, ChatColor.DARK_GRAY + "Chat Selector");
		
		inv.setItem(0, ItemUtil.getDyeColour(DyeColor.GRAY, ChatColor.RED, "Chat Disabled", "Messages Only"));
		// An empty lore string makes ItemUtil.getDyeColour skip the lore line.
		inv.setItem(4, ItemUtil.getDyeColour(DyeColor.PINK, ChatColor.LIGHT_PURPLE, "Party Chat Only", ""));
		inv.setItem(8, ItemUtil.getDyeColour(DyeColor.LIME, ChatColor.GREEN, "Chat Enabled", ""));
		
		player.openInventory(inv);
	}
}
