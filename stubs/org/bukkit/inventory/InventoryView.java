// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** An inventory that a player has open. */
public abstract class InventoryView {

    public abstract Inventory getTopInventory();

    public abstract HumanEntity getPlayer();
}
