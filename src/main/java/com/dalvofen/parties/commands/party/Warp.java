/*
 * Teleports each online member of the sender's party to the sender, who must be a key of
 * Party.parties, and messages each moved member and then the owner.
 */
package com.dalvofen.parties.commands.party;

import com.dalvofen.parties.Party;
import com.dalvofen.parties.PartyCommand;
import com.dalvofen.parties.utilities.MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Warp extends PartyCommand{
	@Override
	public void onCommand(Player p, String[] args) {
		if(!Party.parties.keySet().contains(p.getName())){
			MessageManager.getManager().msg(p, MessageManager.MessageType.BAD, "You are not the owner of any parties!");
			return;
		}
		// Each online member is looked up by name and moved to the owner's location, then told who
		// moved them.
		for(String member : Party.parties.get(p.getName())){
			Player player = Bukkit.getPlayer(member);
			// Bukkit.getPlayer gives null for a member who is not online, and that member is
			// skipped rather than teleported.
			if(player == null) continue;
			// The owner is passed as the target entity, so members land at the owner's position at
			// the time of the call.
			player.teleport(p);
			MessageManager.getManager().msg(player, MessageManager.MessageType.INFO, "Your party leader " + ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " has warped you to them!");
		}
		MessageManager.getManager().msg(p, MessageManager.MessageType.SUCCESS, "You have warped your party members to you!");
	}
	
	public Warp()
	{
		super("Summon all players in your party to you (owners only), ", "/p warp", "w", "tp", "teleport");
	}
}
