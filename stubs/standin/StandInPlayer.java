// Stand-in for a Minecraft server's player: what it is sent is printed as "[NAME] text".
package standin;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player with a 36-slot inventory holding slot 0 in hand, a position and the inventory it has open. */
public class StandInPlayer implements Player {

    private final StandInServer server;
    private final String name;
    private final StandInInventory inventory = new StandInInventory(36, "Inventory");
    boolean online;
    InventoryView view;
    double x, y, z;

    StandInPlayer(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    /** Parties declares no permissions, so, as on Bukkit, only operators hold them. */
    @Override
    public boolean hasPermission(String permission) {
        return server.ops.contains(name.toLowerCase());
    }

    @Override
    public boolean teleport(Entity destination) {
        StandInPlayer to = (StandInPlayer) destination;
        x = to.x;
        y = to.y;
        z = to.z;
        server.out.println("[" + name + "] teleported to " + x + " " + y + " " + z);
        return true;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        StandInPlayer player = this;
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return player;
            }
        };
        server.out.println("[" + name + "] opened " + ChatColor.stripColor(inventory.getName()) + ":");
        ((StandInInventory) inventory).print(server.out, "[" + name + "]   ");
        return view;
    }

    @Override
    public void closeInventory() {
        // Only drops the view; Bukkit would also fire an inventory close event.
        view = null;
    }

    @Override
    public ItemStack getItemInHand() {
        // Always slot 0, whereas Bukkit gives the selected hotbar slot.
        return inventory.getContents()[0];
    }

    /**
     * Empty here; Bukkit resends the inventory to the player's client.
     */
    @Override
    public void updateInventory() {
    }
}
