// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/** A chat line on its way to its recipients; a handler may drop recipients or cancel it. */
public class AsyncPlayerChatEvent extends PlayerEvent {

    private final Set<Player> recipients;
    private boolean cancelled;

    public AsyncPlayerChatEvent(Player player, Set<Player> recipients) {
        super(player);
        this.recipients = recipients;
    }

    public Set<Player> getRecipients() {
        return recipients;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
