/*
 * Plugin entry point that holds the state shared across the plugin in static maps keyed by player
 * name: friend requests, party invites, parties, and each player's chat channel. onEnable writes
 * default configuration once, wires the party and friend command executors, and registers this
 * class and ToolListener for events. Joining gives the player a fresh Chat Selector tool and the
 * ENABLED channel. Quitting records the last-online time, disbands a party the player leads, and
 * forgets their channel. Chat events remove recipients according to the sender's and listeners'
 * channels.
 */
package com.dalvofen.parties;

import com.dalvofen.parties.utilities.ItemUtil;
import com.dalvofen.parties.utilities.Menus;
import com.dalvofen.parties.utilities.MessageManager;
import com.dalvofen.parties.utilities.MessageManager.MessageType;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Party extends JavaPlugin implements Listener
{	
	/**
	 * Lists of names keyed by player name; on join the list's size is shown as the number of
	 * pending friend requests.
	 */
	public static HashMap<String, ArrayList<String>> friendRequests = new HashMap<String, ArrayList<String>>();
	public static HashMap<String, ArrayList<String>> partyInvites = new HashMap<String, ArrayList<String>>();
	/**
	 * Keys are party leaders' names and values hold member names; a player counts as being in a
	 * party if they are a key or appear in some value list.
	 */
	public static HashMap<String, ArrayList<String>> parties = new HashMap<String, ArrayList<String>>();
	/**
	 * Set on join and removed on quit; a sender with no entry has their chat left untouched by
	 * onPlayerChat.
	 */
	public static HashMap<String, ChatType> playerChatType = new HashMap<String, ChatType>();
	
    /**
     * Assigned at the start of onEnable, so getPartyPlugin returns null until the plugin is
     * enabled.
     */
    private static Party instance;
	
    public void onEnable()
    {
    	
        //Setup Config and plugin
    	instance = this;
    	// Saving first writes config.yml, which also creates the data folder that reset.dat is
    	// later created in.
    	saveConfig();
    	setupConfig(getConfig());
    	
    	//Loading plugin commands to plugin
    	PartyCommandManager pcm = new PartyCommandManager();
    	pcm.setup();
    	// getCommand returns null for a command not declared in plugin.yml, so "party" and
    	// "friend" must be declared there.
    	this.getCommand("party").setExecutor(pcm);
    	
    	//Loading plugin commands to plugin
    	FriendCommandManager fcm = new FriendCommandManager();
    	fcm.setup();
    	this.getCommand("friend").setExecutor(fcm);
    	
    	PluginManager pm = this.getServer().getPluginManager();
    	// Registers this class for its join, quit and chat handlers.
    	pm.registerEvents(this, this);
    	pm.registerEvents(new ToolListener(), this);
    }
    
    /**
     * reset.dat marks that defaults were written, so later starts keep edited values; deleting it
     * rewrites the defaults and clears stored friends and last-online times. Any failure,
     * including the file creation, is only logged.
     */
    private void setupConfig(FileConfiguration config)
    {
    	try
    	{
    		if(new File(this.getDataFolder(), "reset.dat").exists() == false)
    		{
    			//Setup config
    			config.set("Parties.Constants.Player.MaxFriends", 10);
    			config.set("Parties.Constants.Player.MaxParty", 4);
    			
    			config.set("Parties.Constants.Vip.MaxFriends", 15);
    			config.set("Parties.Constants.Vip.MaxParty", 8);
    			
    			config.set("Parties.Constants.Admin.MaxFriends", 20);
    			config.set("Parties.Constants.Admin.MaxParty", 12);
    			
    			config.set("Parties.Friends", null);
    			config.set("Parties.Times.LastOnline", null);
    	    	
    	    	//Setup Chat Selector
    			config.set("Parties.ChatSelector.Item", "NETHER_STAR");
    			config.set("Parties.ChatSelector.Name", "&3Chat Selector");
    			
    			// A single nine-slot row; slots 0, 4 and 8 are the raw slots ToolListener maps to
    			// DISABLED, PARTY and ENABLED.
    			config.set("Parties.ChatSelector.Gui.Slots", 9);
    			config.set("Parties.ChatSelector.Gui.Name", "&7Chat Selector");
    			config.set("Parties.ChatSelector.Gui.Slot.0.Colour", "GRAY");
    			config.set("Parties.ChatSelector.Gui.Slot.0.Title", "&4Chat Disabled");
    			config.set("Parties.ChatSelector.Gui.Slot.0.Lore.1", "&4Messages Only");
    			config.set("Parties.ChatSelector.Gui.Slot.4.Colour", "PINK");
    			config.set("Parties.ChatSelector.Gui.Slot.4.Title", "&dParty Chat Only");
    			config.set("Parties.ChatSelector.Gui.Slot.8.Colour", "GREEN");
    			config.set("Parties.ChatSelector.Gui.Slot.8.Title", "&dChat Enabled");
    			
    			new File(this.getDataFolder(), "reset.dat").createNewFile();
    		}
    		// Saved on every start, whether or not defaults were just written.
    		saveConfig();
    	}
    	catch(Exception e)
    	{
    		System.out.println("[Parties]: Unable to setup configuration file!");
    	}
    }
    
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
    	Player player = event.getPlayer();
    	// The channel is reset on every join, so a choice never carries over between sessions.
    	playerChatType.put(player.getName(), ChatType.ENABLED);
    	
    	// Any of the three tool variants (party, disabled, plain) is removed before one plain tool
    	// is added, so the player ends with a tool that matches the ENABLED channel just set.
    	if(player.getInventory().contains(ItemUtil.getToolPar()))
    	{
    		player.getInventory().removeItem(ItemUtil.getToolPar());
    		player.updateInventory();
    	}
    	if(player.getInventory().contains(ItemUtil.getToolDis()))
    	{
    		player.getInventory().removeItem(ItemUtil.getToolDis());
    		player.updateInventory();
    	}
    	if(player.getInventory().contains(ItemUtil.getTool()))
    	{
    		player.getInventory().removeItem(ItemUtil.getTool());
    		player.updateInventory();
    	}
    	
    	player.getInventory().addItem(ItemUtil.getTool());
    	player.updateInventory();
    	
    	// A missing list means no requests; the count is shown either way, but the hint appears
    	// only when it is non-zero.
    	if(friendRequests.get(player.getName()) != null)
    	{
	    	int friendRequestLength = friendRequests.get(player.getName()).size();
	    	MessageManager.getManager().msg(player, MessageType.INFO, "You have {" + ChatColor.RED + friendRequestLength + ChatColor.YELLOW + "} Friend Requests!");
	    	if(friendRequestLength != 0)
	    		MessageManager.getManager().msg(player, MessageType.INFO, "Type /friend requests [Page] to see all of them!");
    	}
    	else
    	{
	    	int friendRequestLength = 0;
	    	MessageManager.getManager().msg(player, MessageType.INFO, "You have {" + ChatColor.RED + friendRequestLength + ChatColor.YELLOW + "} Friend Requests!");
    	}
    }
    
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event)
    {
    	Player player = event.getPlayer();
    	
    	DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    	Date todaysDate = new Date();
    	
    	// Stored under the lowercased name as yyyy/MM/dd HH:mm:ss and saved to disk on every quit.
    	getConfig().set("Parties.Times.LastOnline." + player.getName().toLowerCase(), dateFormat.format(todaysDate));
    	saveConfig();
    	
    	// Only a leaving party leader disbands a party here; a leaving member is not taken out of
    	// any list.
    	if(parties.keySet() != null && parties.keySet().contains(player.getName()))
    	{
	    	// Tells each member that the party is gone and returns their channel to ENABLED.
	    	for(String key : parties.keySet())
	    		if(key == player.getName())
	    			for(String name : parties.get(key))
	    			{
	    				MessageManager.getManager().msg(Bukkit.getPlayer(name), MessageType.INFO,
	    						"The party leader has disbanded the party or left the game!",
	    						"Your main chat has been enabled.");
	    				playerChatType.put(name, ChatType.ENABLED);
	    			}
    		// Removed after the loop so the key set is not changed while it is being iterated.
    		parties.remove(player.getName());
    	}
    	
    	if(playerChatType.keySet() != null && playerChatType.keySet().contains(player.getName()))
    		playerChatType.remove(player.getName());
    }
    
    /**
     * The chat event is asynchronous, so this runs off the main server thread and reads the static
     * maps from there.
     */
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event)
    {
    	final Player player = event.getPlayer();
    	ChatType cType = playerChatType.get(player.getName());
    	
    	if(cType == null)
    		return;
    	
    	switch(cType)
    	{
    		// Cancelling stops the message; execution then continues into the PARTY case, which
    		// only trims recipients.
    		case DISABLED:
    			event.setCancelled(true);
    			MessageManager.getManager().msg(player, MessageType.INFO, "You can't speak or recieve messages when you have the "
    					+ "chat disabled in your chat selector.",
    					"Either change it back to enabled or party chat!");
    		case PARTY:
    			// Party chat reaches only the sender's party: an owner's members, or a member's owner
    			// and fellow members.
    			ArrayList<String> party = Menus.getInstance().getPlayersInParty2(player.getName(), parties.containsKey(player.getName()));
    			// Iterates over a copy so that removing from the live recipient set does not break
    			// the loop.
    			for(Player reci : new ArrayList<Player>(event.getRecipients()))
    			{
    				ChatType cType2 = playerChatType.get(reci.getName());
    				// Listeners on DISABLED are always dropped, and anyone else is kept only if
    				// they are the sender or in the party. For example, a party member on ENABLED
    				// still hears the message, while an outsider does not.
    				if(cType2 == ChatType.DISABLED || (reci != player && !party.contains(reci.getName())))
    					event.getRecipients().remove(reci);
    			}
    			break;
    		case ENABLED:
    			// Public chat reaches everyone except listeners on DISABLED, including players who
    			// have chosen PARTY.
    			for(Player reci : new ArrayList<Player>(event.getRecipients()))
    			{
    				ChatType cType2 = playerChatType.get(reci.getName());
    				if(cType2 == ChatType.DISABLED)
    					event.getRecipients().remove(reci);
    			}
    			break;
    		// Every current ChatType has its own case, so this runs only if a new constant is
    		// added; it filters the same way as ENABLED.
    		default:
    			for(Player reci : new ArrayList<Player>(event.getRecipients()))
    			{
    				ChatType cType2 = playerChatType.get(reci.getName());
    				if(cType2 == ChatType.DISABLED)
    					event.getRecipients().remove(reci);
    			}
    			break;
    	}
    	
    }
	
    /**
     * Lets other classes reach the plugin instance, for example its configuration.
     */
    public static Party getPartyPlugin()
    {
    	return instance;
    }
    
}
