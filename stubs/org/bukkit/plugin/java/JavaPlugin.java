// Stand-in for the Bukkit 1.8.8 API: only what Parties calls, written for the stand-in server in standin/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in's main class; the server hands it its data folder and then calls onEnable. */
public abstract class JavaPlugin implements Plugin {

    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public final Server getServer() {
        return server;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /** The config.yml of the data folder, loaded on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration();
            File file = new File(dataFolder, "config.yml");
            try {
                // Unlike Bukkit, no defaults come from the jar's config.yml, so with no file the
                // config is empty.
                if (file.exists()) {
                    config.load(file);
                }
            } catch (IOException e) {
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public void saveConfig() {
        File file = new File(dataFolder, "config.yml");
        try {
            getConfig().save(file);
        } catch (IOException e) {
            System.err.println("Could not save config to " + file + ": " + e);
        }
    }
}
