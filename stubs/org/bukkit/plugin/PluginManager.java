// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    /** Registers every @EventHandler method of the listener. */
    void registerEvents(Listener listener, Plugin plugin);
}
