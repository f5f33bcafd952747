// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/** Static access to the running server. */
public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    /**
     * Replaces an earlier server; Bukkit throws instead.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return server.getOfflinePlayer(name);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return server.createInventory(owner, size, title);
    }
}
