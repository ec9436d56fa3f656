/*
 * Exercises the plugin for tags v1_14_R1 to v1_16_R3 on a StandInServer with string commands.
 * start writes an optional config.yml into the temp folder and always starts on v1_16_R3; the
 * per-version and disable tests start their own servers. nms, config and Config.debug are reset
 * before each test because they are static and the upgrade test's reload sets debug.
 */
package com.solvetix.witherxp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvetix.witherxp.config.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.craftbukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 1.14 - 1.16.5 part on the stand-in server, loaded from the test class path.
 */
class WitherXPTest {

	@TempDir
	File folder;

	@BeforeEach
	void reset() {
		WitherXP.nms = null;
		WitherXP.config = null;
		Config.debug = false;
	}

	private File configFile() {
		return new File(folder, "plugins/WitherXP/config.yml");
	}

	private StandInServer start(String config) throws Exception {
		if (config != null) {
			configFile().getParentFile().mkdirs();
			Files.write(configFile().toPath(), config.getBytes());
		}
		StandInServer server = StandInServer.start("v1_16_R3", folder);
		server.load(getClass().getClassLoader());
		return server;
	}

	private String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	void startsOnEachVersion() throws Exception {
		for (String version : new String[] {"v1_14_R1", "v1_15_R1", "v1_16_R1", "v1_16_R2", "v1_16_R3"}) {
			// Each tag runs in its own subfolder, so every run must write its own config.yml
			// containing configVersion: 1.
			File run = new File(folder, version);
			StandInServer server = StandInServer.start(version, run);
			assertTrue(server.load(getClass().getClassLoader()).startsWith("[WitherXP] INFO: Using NMS version " + version));
			assertTrue(read(new File(run, "plugins/WitherXP/config.yml")).contains("configVersion: 1"));
			assertEquals("EntityZombie dropped 5 experience", server.run("death EntityZombie WITHER 5"));
			assertEquals("[console] WitherXP Reloaded", server.run("witherxp reload"));
		}
	}

	@Test
	void disablesItselfOnOtherVersions() throws Exception {
		StandInServer server = StandInServer.start("v1_18_R2", folder);
		// On an unsupported tag, the log must end with the two SEVERE lines that onEnable writes
		// before disabling the plugin.
		assertTrue(server.load(getClass().getClassLoader()).endsWith("[WitherXP] SEVERE: Error! This plugin only supports Spigot versions 1.14 - 1.16.5!\n"
				+ "[WitherXP] SEVERE: Plugin will be disabled!"));
		assertEquals("[console] Cannot run witherxp: its plugin is disabled", server.run("witherxp reload"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie WITHER 5"));
	}

	@Test
	void restoresExperienceOfEachKindForEachCause() throws Exception {
		StandInServer server = start(null);
		String[] causes = {"WITHER", "HOT_FLOOR", "CRAMMING", "LAVA"};
		String[] kinds = {"EntityChicken", "EntityAnimal", "EntityZombie", "EntityWaterAnimal", "EntityInsentient", "EntityHuman", "EntityLiving"};
		for (int i = 0; i < kinds.length; i++) {
			// Seven kinds cycle through four causes, with amount i + 1: i = 6 sends EntityLiving,
			// CRAMMING, 7 and expects 7.
			assertEquals(kinds[i] + " dropped " + (i + 1) + " experience", server.run("death " + kinds[i] + " " + causes[i % 4] + " " + (i + 1)));
		}
	}

	@Test
	void leavesOtherDeathsAlone() throws Exception {
		// Only lava and the nether world are off; a player death, a lava or FALL death, and a
		// nether death must each drop 0.
		StandInServer server = start("enabled:\n  lava: false\ndisabled-worlds: [nether]\n");
		assertEquals("player dropped 0 experience", server.run("death player WITHER 5"));
		assertEquals("EntityZombie dropped 2 experience", server.run("death EntityZombie WITHER 5 world 2"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie LAVA 5"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie FALL 5"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie WITHER 5 nether"));
	}

	@Test
	void reloadsForConsoleOpsAndPermissionHoldersOnly() throws Exception {
		StandInServer server = start(null);
		String unknown = "\u00a7cUnknown command. Type \"/help\" for help.";
		assertEquals("[console] WitherXP Reloaded", server.run("witherxp reload"));
		assertEquals("[console] /witherxp reload", server.run("witherxp help"));
		assertEquals("[Steve] WitherXP Reloaded", server.run("player Steve op witherxp reload"));
		assertEquals("[Alex] WitherXP Reloaded", server.run("player Alex witherxp.reload witherxp reload"));
		assertEquals("[Bob] " + unknown, server.run("player Bob - witherxp reload"));
		// help is answered for the console but not for an op player, and a command block is
		// refused even for reload.
		assertEquals("[Steve] " + unknown, server.run("player Steve op witherxp help"));
		assertEquals("[command block] " + unknown, server.run("block witherxp reload"));
	}

	@Test
	void upgradesTheConfigAndReloadsEdits() throws Exception {
		StandInServer server = start("enabled:\n  lava: false\ndisabled-worlds: [nether]\n");
		// The file written before start must come back with its two values kept, plus wither_rose:
		// true and configVersion: 1 added.
		String upgraded = read(configFile());
		assertTrue(upgraded.contains("lava: false") && upgraded.contains("- nether"), upgraded);
		assertTrue(upgraded.contains("wither_rose: true") && upgraded.contains("configVersion: 1"), upgraded);

		// After this rewrite, reload must apply debug and the empty world list without a restart:
		// a lava death in nether, both of which the first file turned off, then drops 5.
		Files.write(configFile().toPath(), "configVersion: 1\ndebug: true\ndisabled-worlds: []\n".getBytes());
		assertEquals("[console] WitherXP Reloaded", server.run("witherxp reload"));
		assertTrue(Config.debug);
		assertEquals("EntityZombie dropped 5 experience", server.run("death EntityZombie LAVA 5 nether"));
	}
}
