// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.command;

/** A command declared in plugin.yml, run by the executor the plug-in sets. */
public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit also checks permission, sends usage.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
