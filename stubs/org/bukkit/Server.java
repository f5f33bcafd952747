// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public interface Server {

    /** The online player with this name, ignoring case, or null. */
    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    PluginManager getPluginManager();

    /** The command with this name or alias, or null. */
    PluginCommand getPluginCommand(String name);
}
