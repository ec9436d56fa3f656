// Stand-in for Bukkit's JavaPlugin (stubs/ is no Spigot server): the base of a plug-in, which the
// stand-in server gives its plugin.yml, data folder and class loader before it enables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private StandInServer server;
    private ClassLoader loader;
    private File configFile;
    private Logger logger;
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    public final void init(StandInServer server, Map<String, Object> description, File pluginsFolder, ClassLoader loader) {
        String name = (String) description.get("name");
        this.server = server;
        this.loader = loader;
        configFile = new File(new File(pluginsFolder, name), "config.yml");
        // Records go to the server's print as "[name] LEVEL: message", dropping their parameters
        // and thrown exceptions; Bukkit's plug-in logger hands them to the server's logger.
        logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                server.print("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
            }
        };
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        if (declared != null) {
            // Only each command's usage is kept, unlike Bukkit, which also reads aliases,
            // description and permission.
            declared.forEach((command, entries) -> commands.put(command, new PluginCommand(this, entries.get("usage"))));
        }
    }

    @Override
    public void onEnable() {
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return server;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads the data folder's config.yml again, over the plug-in's own config.yml as defaults. */
    public void reloadConfig() {
        config = new FileConfiguration(configFile, loader.getResource("config.yml"));
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + configFile + ": " + e);
        }
    }
}
