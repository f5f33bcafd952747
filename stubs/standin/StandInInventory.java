// Stand-in for a Minecraft server's inventory: a player's or a menu's slots.
package standin;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

/** Slots holding the stacks put in them, matched by type, amount and meta. */
public class StandInInventory implements PlayerInventory {

    private final ItemStack[] slots;
    private final String title;

    StandInInventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public boolean contains(ItemStack item) {
        return Arrays.asList(slots).contains(item);
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int free = Arrays.asList(slots).indexOf(null);
            if (free < 0) {
                left.put(i, items[i]);
            } else {
                // Unlike Bukkit, which first tops up partial stacks of the same kind, this stub
                // never merges stacks: each item takes a whole empty slot.
                slots[free] = items[i];
            }
        }
        return left;
    }

    @Override
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Needs one slot with an equal stack, amount included, whereas Bukkit takes the amount
            // off matching stacks across slots.
            int found = Arrays.asList(slots).indexOf(items[i]);
            if (found < 0) {
                left.put(i, items[i]);
            } else {
                slots[found] = null;
            }
        }
        return left;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    /** Prints each filled slot: its number, type, display name and lore. */
    void print(PrintStream out, String prefix) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                String line = prefix + i + ": " + slots[i].getType();
                if (slots[i].hasItemMeta()) {
                    ItemMeta meta = slots[i].getItemMeta();
                    line += " \"" + meta.getDisplayName() + "\"" + (meta.getLore() == null ? "" : " " + meta.getLore());
                }
                out.println(ChatColor.stripColor(line));
            }
        }
    }
}
