/*
 * Plugin entry point: on enable it stores itself and its logger in static fields and reads the
 * server implementation's package suffix. Only for the one supported suffix does it set up the
 * reflection helper, the configuration, the death listener and the witherxp command executor. Any
 * other suffix logs errors and disables the plugin. The static fields are shared state that the
 * listener and command read later.
 */
package com.solvetix.witherxp;

import com.solvetix.witherxp.command.WitherXPCommand;
import com.solvetix.witherxp.config.Config;
import com.solvetix.witherxp.listeners.EntityListener;
import com.solvetix.witherxp.nms.NMS;
import com.solvetix.witherxp.nms.v1_18_R2;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings({"unused"})
public final class WitherXP extends JavaPlugin implements Listener {

    public static WitherXP plugin;
    public static final String pluginname = "WitherXP";
    public static Config config;
    public static Logger logger;
    public static NMS nms;

    @SuppressWarnings("EmptyMethod")
    public static void main(String[] args) { }

    public void onEnable() {

        // Initialization
        plugin = this;
        logger = plugin.getLogger();

        String packageName = plugin.getServer().getClass().getPackage().getName();
        // Keeps the text after the last dot, so a package ending in .v1_18_R2 yields v1_18_R2.
        String version = packageName.substring(packageName.lastIndexOf('.') + 1);
        logger.info(String.format("Using NMS version %s", version));

        switch (version) {
            case "v1_18_R2":
                // This is set before the listener is registered, because the listener reads nms on
                // each death it handles.
                nms = new v1_18_R2();
                config = new Config();
                getServer().getPluginManager().registerEvents(new EntityListener(), plugin);
                Objects.requireNonNull(plugin.getCommand("witherxp")).setExecutor(new WitherXPCommand());
                break;
            default:
                // Error for unsupported server versions
                logger.log(Level.SEVERE,"Error! This plugin only supports Spigot versions 1.18.2!");
                logger.log(Level.SEVERE,"Plugin will be disabled!");
                getServer().getPluginManager().disablePlugin(plugin);
                break;
        }
    }
}
