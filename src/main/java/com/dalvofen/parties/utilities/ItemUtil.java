/*
 * Builds the items the chat selector uses: dye items for the menu, and a nether star named "Chat
 * Selector" whose single lore line shows the current chat mode. getTool, getToolDis and getToolPar
 * each create a star already set to one mode, while toolEnabled, toolParty and toolDisabled
 * rewrite the lore of an existing star through setLore. The commands find the star by its stripped
 * display name, so only the lore changes with the mode.
 */
package com.dalvofen.parties.utilities;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemUtil {
	
	public static ItemStack getDyeColour(DyeColor colour, ChatColor colourC, String name, String lore){
		// The third constructor argument is the dye's data value, which picks the colour of the
		// INK_SACK item.
		ItemStack col = new ItemStack(Material.INK_SACK, 1, colour.getDyeData());
		ItemMeta colMeta = col.getItemMeta();
		colMeta.setDisplayName(colourC + name);
		// Lore is set only for a non-empty string, so "" leaves the item with no lore.
		if(!lore.equals("")){
			colMeta.setLore(Arrays.asList(colourC + lore));
		}
		col.setItemMeta(colMeta);
		return col;
	}
	
	public static ItemStack getTool(){
		ItemStack tool = new ItemStack(Material.NETHER_STAR);
		ItemMeta toolMeta = tool.getItemMeta();
		toolMeta.setDisplayName(ChatColor.DARK_AQUA + "Chat Selector");
		toolMeta.setLore(Arrays.asList(ChatColor.GREEN + "Chat Enabled"));
		tool.setItemMeta(toolMeta);
		return tool;
	}
	
	public static ItemStack getToolDis(){
		ItemStack tool = new ItemStack(Material.NETHER_STAR);
		ItemMeta toolMeta = tool.getItemMeta();
		toolMeta.setDisplayName(ChatColor.DARK_AQUA + "Chat Selector");
		toolMeta.setLore(Arrays.asList(ChatColor.RED + "Chat Disabled"));
		tool.setItemMeta(toolMeta);
		return tool;
	}

	public static ItemStack getToolPar(){
		ItemStack tool = new ItemStack(Material.NETHER_STAR);
		ItemMeta toolMeta = tool.getItemMeta();
		toolMeta.setDisplayName(ChatColor.DARK_AQUA + "Chat Selector");
		toolMeta.setLore(Arrays.asList(ChatColor.LIGHT_PURPLE + "Party Chat Only"));
		tool.setItemMeta(toolMeta);
		return tool;
	}
	
	public static void toolEnabled(ItemStack item){
		setLore(item, ChatColor.GREEN + "Chat Enabled");
	}
	
	public static void toolParty(ItemStack item){
		setLore(item, ChatColor.LIGHT_PURPLE + "Party Chat Only");
	}
	
	public static void toolDisabled(ItemStack item){
		setLore(item, ChatColor.RED + "Chat Disabled");
	}

	public static void setLore(ItemStack item, String lore){
		ItemMeta itemMeta = item.getItemMeta();
		// Replaces any existing lore with exactly one line.
		itemMeta.setLore(Arrays.asList(lore));
		// The meta from getItemMeta is a copy, so it must be set back on the stack for the change
		// to reach the item.
		item.setItemMeta(itemMeta);
	}
	
}
