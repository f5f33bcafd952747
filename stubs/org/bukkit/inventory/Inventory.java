// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

    void setItem(int index, ItemStack item);

    String getName();

    /** Whether a stack of the same type, amount and meta is held. */
    boolean contains(ItemStack item);

    /** Puts each item in the first empty slot; returns those that did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Removes a matching stack for each item; returns those not found, by argument index. */
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);

    /** The slots, holding the stored stacks themselves or null. */
    ItemStack[] getContents();
}
