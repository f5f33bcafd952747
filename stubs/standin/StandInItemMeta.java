// Stand-in for a Minecraft server's item meta: a display name and lore.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps only a display name and lore, whereas Bukkit's item meta also carries enchantments, item
 * flags and more.
 */
public class StandInItemMeta implements ItemMeta {

    private String displayName;
    private List<String> lore;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public StandInItemMeta clone() {
        StandInItemMeta copy = new StandInItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StandInItemMeta && Objects.equals(displayName, ((StandInItemMeta) other).displayName)
                && Objects.equals(lore, ((StandInItemMeta) other).lore);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore);
    }
}
