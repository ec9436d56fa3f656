/*
 * Plugin entry point: on enable it reads the server's package to pick a version-specific NMS
 * helper, and only for the supported version does it create the config, register the death
 * listener and bind the witherxp command, while any other version disables the plugin. The static
 * fields are shared state that the listener reads after onEnable has set them.
 */
package com.solvetix.witherxp;

import com.solvetix.witherxp.command.WitherXPCommand;
import com.solvetix.witherxp.config.Config;
import com.solvetix.witherxp.listeners.EntityListener;
import com.solvetix.witherxp.nms.NMS;
import com.solvetix.witherxp.nms.v1_20_R1;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class WitherXP extends JavaPlugin implements Listener {

	public static WitherXP plugin;

	public static final String pluginname = "WitherXP";

	public static Config config;

	public static Logger logger;

	public static NMS nms;

	public static void main(String[] args) {
	}

	@Override
	public void onEnable() {
		plugin = this;
		logger = plugin.getLogger();

		String name = plugin.getServer().getClass().getPackage().getName();
		// Takes the last package segment, so a package ending in .v1_20_R1 yields v1_20_R1.
		String version = name.substring(name.lastIndexOf('.') + 1);
		logger.info(String.format("Using NMS version %s", version));

		switch (version) {
			case "v1_20_R1" -> {
				nms = new v1_20_R1();
				config = new Config();
				getServer().getPluginManager().registerEvents(new EntityListener(), plugin);
				Objects.requireNonNull(plugin.getCommand("witherxp")).setExecutor(new WitherXPCommand());
			}
			default -> {
				logger.log(Level.SEVERE, "Error! This plugin only supports Spigot versions 1.20.x!");
				logger.log(Level.SEVERE, "Plugin will be disabled!");
				getServer().getPluginManager().disablePlugin(plugin);
			}
		}
	}
}
