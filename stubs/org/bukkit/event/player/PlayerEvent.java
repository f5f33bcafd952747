// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** An event about one player. */
public abstract class PlayerEvent {

    private final Player player;

    public PlayerEvent(Player player) {
        this.player = player;
    }

    public final Player getPlayer() {
        return player;
    }
}
