// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {

    private final Player player;
    private final Action action;

    public PlayerInteractEvent(Player player, Action action) {
        this.player = player;
        this.action = action;
    }

    public final Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }
}
