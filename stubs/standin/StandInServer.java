// Stand-in for a Minecraft server running one plug-in: it does the host's part for Parties and no more.
package standin;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads the plug-in that plugin.yml names into plugins/NAME/ under its root folder, keeps every
 * player seen, runs their commands and hands events to the plug-in's listeners.
 */
public class StandInServer implements Server, PluginManager {

    final PrintStream out;
    private final File root;
    /** Every player seen, by lower-case name; the online ones have isOnline true. */
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    /** Lower-case names of the operators, who hold every permission. */
    final Set<String> ops = new HashSet<>();
    private final List<PluginCommand> commands = new ArrayList<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println("[console] " + ChatColor.stripColor(message));
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
    }

    /** Reads plugin.yml, creates its main class, hands it its data folder and enables it. */
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            PluginCommand command = new PluginCommand(entry.getKey());
            if (entry.getValue() != null && entry.getValue().get("aliases") != null) {
                command.setAliases((List<String>) entry.getValue().get("aliases"));
            }
            commands.add(command);
        }
        Bukkit.setServer(this);
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    @Override
    public Player getPlayer(String name) {
        // Only exact names match, whereas Bukkit's getPlayer also matches an online player whose
        // name starts with the one given.
        StandInPlayer player = players.get(name.toLowerCase());
        return player != null && player.isOnline() ? player : null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        StandInPlayer player = players.get(name.toLowerCase());
        return player != null ? player : new StandInPlayer(this, name);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is taken here, whereas Bukkit rejects sizes that are not a multiple of 9.
        return new StandInInventory(size, title);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        for (PluginCommand command : commands) {
            if (command.getName().equalsIgnoreCase(name)) {
                return command;
            }
            for (String alias : command.getAliases()) {
                if (alias.equalsIgnoreCase(name)) {
                    return command;
                }
            }
        }
        return null;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, whereas Bukkit also registers the listener class's own
        // non-public handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.put(method, listener);
            }
        }
    }

    /** Hands the event to every handler whose parameter type fits; a handler that throws is reported. */
    void callEvent(Object event) {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (InvocationTargetException e) {
                    e.getCause().printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void join(String name) {
        StandInPlayer player = players.computeIfAbsent(name.toLowerCase(), key -> new StandInPlayer(this, name));
        player.online = true;
        callEvent(new PlayerJoinEvent(player));
    }

    void quit(StandInPlayer player) {
        callEvent(new PlayerQuitEvent(player));
        player.online = false;
        player.closeInventory();
    }

    /** Every online player quits, as at shutdown. */
    void stop() {
        for (StandInPlayer player : new ArrayList<>(players.values())) {
            if (player.isOnline()) {
                quit(player);
            }
        }
    }

    /** Runs a typed command line, without its slash; a command that throws is reported, as Bukkit does. */
    void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        try {
            command.execute(sender, words[0], args);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    void chat(StandInPlayer player, String text) {
        Set<Player> recipients = new LinkedHashSet<>();
        for (StandInPlayer other : players.values()) {
            if (other.isOnline()) {
                recipients.add(other);
            }
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, recipients);
        // The event runs on the caller's thread, whereas Bukkit fires this event off the main
        // thread.
        callEvent(event);
        if (!event.isCancelled()) {
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage("<" + player.getName() + "> " + text);
            }
        }
    }

    /**
     * A click on a raw slot of the player's open view: the menu's slots, then their own inventory's
     * (as in Bukkit, slots 9 to 35, then the hotbar); unless cancelled, the player takes a menu item.
     */
    void click(StandInPlayer player, int slot) {
        Inventory top = player.view.getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(player.view, slot);
        callEvent(event);
        ItemStack item = slot >= 0 && slot < top.getContents().length ? top.getContents()[slot] : null;
        // Unlike a real server, the item goes straight into the player's inventory, not onto the
        // cursor.
        if (!event.isCancelled() && item != null) {
            top.setItem(slot, null);
            player.getInventory().addItem(item);
        }
    }
}
