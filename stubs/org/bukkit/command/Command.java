// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** A command with its name and aliases. */
public abstract class Command {

    private final String name;
    private List<String> aliases = new ArrayList<>();

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = new ArrayList<>(aliases);
        return this;
    }

    /** Runs the command for the sender, who typed it under this label. */
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
