/*
 * Plugin entry point. onEnable reads the server's version tag from the CraftBukkit class package
 * and picks the matching NMS adapter. It then builds the Config, registers the EntityListener and
 * binds the witherxp command. Other code reaches the plugin, logger, config and adapter through
 * these static fields, which stay null until onEnable sets them; on an unsupported tag, nms and
 * config stay null.
 */
package com.solvetix.witherxp;

import com.solvetix.witherxp.command.WitherXPCommand;
import com.solvetix.witherxp.config.Config;
import com.solvetix.witherxp.listeners.EntityListener;
import com.solvetix.witherxp.nms.NMS;
import com.solvetix.witherxp.nms.v1_14_R1;
import com.solvetix.witherxp.nms.v1_15_R1;
import com.solvetix.witherxp.nms.v1_16_R1;
import com.solvetix.witherxp.nms.v1_16_R2;
import com.solvetix.witherxp.nms.v1_16_R3;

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

	@Override
	public void onEnable() {
		plugin = this;
		logger = plugin.getLogger();

		// The CraftBukkit server class lives in a package ending in the version tag, e.g.
		// "org.bukkit.craftbukkit.v1_16_R3" gives "v1_16_R3".
		String name = plugin.getServer().getClass().getPackage().getName();
		// A name with no dot gives lastIndexOf -1, so the whole name is used.
		String version = name.substring(name.lastIndexOf('.') + 1);
		logger.info(String.format("Using NMS version %s", version));

		switch (version) {
			case "v1_14_R1":
				nms = new v1_14_R1();
				break;
			case "v1_15_R1":
				nms = new v1_15_R1();
				break;
			case "v1_16_R1":
				nms = new v1_16_R1();
				break;
			case "v1_16_R2":
				nms = new v1_16_R2();
				break;
			case "v1_16_R3":
				nms = new v1_16_R3();
				break;
			default:
				logger.log(Level.SEVERE, "Error! This plugin only supports Spigot versions 1.14 - 1.16.5!");
				logger.log(Level.SEVERE, "Plugin will be disabled!");
				// The return after disabling skips the Config, the listener and the command
				// executor.
				getServer().getPluginManager().disablePlugin(plugin);
				return;
		}
		// nms is set before the listener is registered, since the listener calls it.
		config = new Config();
		getServer().getPluginManager().registerEvents(new EntityListener(), plugin);
		// getCommand gives null when plugin.yml declares no witherxp command; requireNonNull makes
		// that case fail here.
		Objects.requireNonNull(plugin.getCommand("witherxp")).setExecutor(new WitherXPCommand());
	}
}
