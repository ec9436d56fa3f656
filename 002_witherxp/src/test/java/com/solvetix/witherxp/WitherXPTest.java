/*
 * Drives the plugin through a StandInServer on tag v1_20_R1 with string commands, checking the
 * strings that come back. Each test uses a fresh temporary folder. start may write a config.yml
 * first, then starts on the given tag, loads the plugin through the test class loader and requires
 * the log to begin with that tag. The static nms and config fields are nulled before each test.
 */
package com.solvetix.witherxp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.craftbukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 1.20 part on the stand-in server, loaded from the test class path.
 */
class WitherXPTest {

	@TempDir
	File folder;

	@BeforeEach
	void reset() {
		WitherXP.nms = null;
		WitherXP.config = null;
	}

	private StandInServer start(String version, String config) throws Exception {
		File configFile = new File(folder, "plugins/WitherXP/config.yml");
		// Null writes no file, so startsOnItsVersion checks the config.yml that the plugin
		// creates.
		if (config != null) {
			configFile.getParentFile().mkdirs();
			Files.writeString(configFile.toPath(), config);
		}
		StandInServer server = StandInServer.start(version, folder);
		String log = server.load(getClass().getClassLoader());
		assertTrue(log.startsWith("[WitherXP] INFO: Using NMS version " + version), log);
		return server;
	}

	@Test
	void startsOnItsVersion() throws Exception {
		StandInServer server = start("v1_20_R1", null);
		assertTrue(Files.readAllLines(new File(folder, "plugins/WitherXP/config.yml").toPath()).contains("configVersion: 1"));
		assertEquals("EntityZombie dropped 5 experience", server.run("death EntityZombie WITHER 5"));
		assertEquals("[console] WitherXP Reloaded", server.run("witherxp reload"));
	}

	@Test
	void disablesItselfOnOtherVersions() throws Exception {
		// v1_18_R2 is the unsupported tag here; the command must be refused and the death must
		// drop nothing.
		StandInServer server = start("v1_18_R2", null);
		assertEquals("[console] Cannot run witherxp: its plugin is disabled", server.run("witherxp reload"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie WITHER 5"));
	}

	@Test
	void restoresExperienceOfEachKindForEachCause() throws Exception {
		StandInServer server = start("v1_20_R1", null);
		String[] causes = {"WITHER", "HOT_FLOOR", "CRAMMING", "LAVA"};
		String[] kinds = {"EntityChicken", "EntityHoglin", "EntityWaterAnimal", "EntityAnimal", "EntityZombie",
				"EntityPiglin", "EntityMonster", "EntityInsentient", "EntityHuman", "EntityLiving"};
		for (int i = 0; i < kinds.length; i++) {
			// Ten kinds cycle through four causes, with amount i + 1: i = 9 sends EntityLiving,
			// HOT_FLOOR, 10 and expects 10.
			assertEquals(kinds[i] + " dropped " + (i + 1) + " experience", server.run("death " + kinds[i] + " " + causes[i % 4] + " " + (i + 1)));
		}
	}

	@Test
	void leavesOtherDeathsAlone() throws Exception {
		// Only lava and the nether world are off, so of the checks below only the wither death in
		// world keeps experience.
		StandInServer server = start("v1_20_R1", "enabled:\n  lava: false\ndisabled-worlds: [nether]\n");
		assertEquals("player dropped 0 experience", server.run("death player WITHER 5"));
		assertEquals("EntityZombie dropped 2 experience", server.run("death EntityZombie WITHER 5 world 2"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie LAVA 5"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie FALL 5"));
		assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie WITHER 5 nether"));
	}

	@Test
	void logsEachRestoredDropWhenDebugging() throws Exception {
		StandInServer server = start("v1_20_R1", "debug: true\n");
		// With debug on, run must return the warning line and the drop line joined by a newline.
		assertEquals("[WitherXP] WARNING: entity dropped 5 experience\nEntityZombie dropped 5 experience",
				server.run("death EntityZombie WITHER 5"));
	}
}
