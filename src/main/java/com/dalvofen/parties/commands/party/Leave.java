/*
 * Handles leaving a party. An owner who leaves disbands the party, and a member who leaves is
 * removed from the first party found listing them. Disbanding resets every member's chat type to
 * ENABLED, relabels their Chat Selector stars and messages them, then removes the owner's entry
 * from Party.parties. For a member, the search checks each owner's member names
 * case-insensitively; the first match removes the name, resets chat type and selector, notifies
 * the owner and remaining members, and returns.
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

public class Leave extends PartyCommand{
	@SuppressWarnings("deprecation")
	@Override
	public void onCommand(Player p, String[] args) {
		if(Party.parties.keySet().contains(p.getName())){
			// The owner's own chat type is reset too, since once the entry is removed they belong
			// to no party.
			Party.playerChatType.put(p.getName(), ChatType.ENABLED);
			for(String members : Party.parties.get(p.getName())){
				Player memberP = Bukkit.getPlayer(members);
				Party.playerChatType.put(members, ChatType.ENABLED);
				// An offline member has no inventory to update.
				if(memberP != null)
				for(ItemStack item : memberP.getInventory().getContents()){
					if(item != null && item.getType() != Material.AIR){
						if(item.getType() == Material.NETHER_STAR){
							if(item.hasItemMeta()){
								String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
								if(name.equalsIgnoreCase("Chat Selector")){
									ItemUtil.toolEnabled(item);
								}
							}
						}
					}
				}
				MessageManager.getManager().msg(memberP, MessageManager.MessageType.INFO, "The party owner has disbanded the party or left the game!", "Your main chat has been enabled.");
			}
			// The entry is removed only after the loop, so the member collection stays in the map
			// while it is being walked.
			Party.parties.remove(p.getName());
			MessageManager.getManager().msg(p, MessageManager.MessageType.SUCCESS, "You have disbanded your party!");
		} else {
			for(String owner : Party.parties.keySet()){
				for(String members : Party.parties.get(owner)){
					if(members.equalsIgnoreCase(p.getName())){
						// Removes the stored string, which may differ in case from p.getName()
						// because the match above ignores case.
						Party.parties.get(owner).remove(members);
						Party.playerChatType.put(members, ChatType.ENABLED);
						for(ItemStack item : p.getInventory().getContents()){
							if(item != null && item.getType() != Material.AIR){
								if(item.getType() == Material.NETHER_STAR){
									if(item.hasItemMeta()){
										String name = ChatColor.stripColor(item.getItemMeta().getDisplayName());
										if(name.equalsIgnoreCase("Chat Selector")){
											ItemUtil.toolEnabled(item);
										}
									}
								}
							}
						}
						MessageManager.getManager().msg(Bukkit.getPlayer(owner), MessageManager.MessageType.INFO, "The player " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " has left your party!");
						// The name check skips the leaver should their name still appear in the
						// collection after the removal.
						for(String otherMembers : Party.parties.get(owner)){
							if(!otherMembers.equalsIgnoreCase(p.getName())){
								MessageManager.getManager().msg(Bukkit.getPlayer(otherMembers), MessageManager.MessageType.INFO, "The player " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " has left your current party!");
							}
						}
						MessageManager.getManager().msg(p, MessageManager.MessageType.SUCCESS, "You have left your current party!", "Your main chat has been enabled.");
						// Returning right after the collection was changed ends both loops, so
						// neither goes on over the modified data.
						return;
					}
				}
			}
			// Reached only when no party's member list contains the sender.
			MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You don't own any parties and you are not in any party!");
		}
	}
	
	public Leave()
	{
		super("Leaves the players current party, ", "/p leave", "le");
	}

}
