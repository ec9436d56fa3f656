package com.solvetix.witherxp.config;

import com.solvetix.witherxp.WitherXP;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Holds plugin settings as static fields read by listeners; keys absent from the file leave the
 * current value unchanged.
 */
public class Config {

	private FileConfiguration fc;

	private static final int config_version = 1;

	public static boolean debug = false;
	public static boolean enabled_wither_rose = false;
	public static boolean enabled_cramming = false;
	public static boolean enabled_hot_floor = false;
	public static boolean enabled_lava = false;
	public static List<String> disabled_worlds = new ArrayList<>();

	public Config() {

		this.fc = WitherXP.plugin.getConfig();
		parseConfig();
	}

	private void parseConfig() {

		int version = 0;
		if (fc.contains("configVersion")) {
			version = fc.getInt("configVersion");
		}

		// A missing configVersion counts as version 0, so any file without it is upgraded and
		// rewritten.
		if (version < config_version) {
			// generate a new config with defaults (will retain current settings as well)
			upgradeConfig();
		}

		if (fc.contains("debug")) {
			debug = fc.getBoolean("debug");
		}

		if (fc.contains("enabled.wither_rose")) {
			enabled_wither_rose = fc.getBoolean("enabled.wither_rose");
		}

		if (fc.contains("enabled.cramming")) {
			enabled_cramming = fc.getBoolean("enabled.cramming");
		}

		if (fc.contains("enabled.hot_floor")) {
			enabled_hot_floor = fc.getBoolean("enabled.hot_floor");
		}

		if (fc.contains("enabled.lava")) {
			enabled_lava = fc.getBoolean("enabled.lava");
		}

		if (fc.contains("disabled-worlds")) {
			// This replaces the list object, so earlier callers holding the old list keep stale
			// contents.
			disabled_worlds = fc.getStringList("disabled-worlds");
		}
	}

	private void upgradeConfig() {

		// notify of upgrade and save
		WitherXP.logger.log(Level.WARNING, "Upgrading config file to the latest version");

		// copy missing default settings into the configuration, keeping existing user settings
		fc.options().copyDefaults(true);
		// Stamping the version stops the upgrade from running again on the next load.
		fc.set("configVersion", config_version);

		// overwrite the current configuration (preserved) with the latest version.
		WitherXP.plugin.saveConfig();
	}

	// reload the config files
	public void reloadConfig() {
		if (debug) WitherXP.logger.info("Reloading configuration");
		WitherXP.plugin.reloadConfig();
		// The old FileConfiguration is stale after reloadConfig, so the handle must be fetched
		// again.
		fc = WitherXP.plugin.getConfig();
		// Cleared first so a file with no disabled-worlds key leaves no worlds disabled instead of
		// keeping the old list.
		disabled_worlds.clear();
		parseConfig();
	}
}
