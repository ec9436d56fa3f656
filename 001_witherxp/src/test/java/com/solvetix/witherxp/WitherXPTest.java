/*
 * Drives the plugin through a StandInServer on tag v1_18_R2, sending commands as strings and
 * comparing the strings it answers. Each test gets a fresh temporary folder. start may write a
 * config.yml there first, then starts the server on the given tag, loads the plugin through the
 * test class loader and requires the startup log to begin with that tag. The static nms and config
 * fields are nulled before every test so that one test's values are not seen by the next.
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
 * The 1.18.2 part on the stand-in server, loaded from the test class path.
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
        // Null writes no file, so startsOnItsVersion checks the config.yml that the plugin creates
        // itself.
        if (config != null) {
            // The plugins/WitherXP folder is absent in a fresh temp folder, so it must be created
            // before the write.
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
        StandInServer server = start("v1_18_R2", null);
        assertTrue(Files.readAllLines(new File(folder, "plugins/WitherXP/config.yml").toPath()).contains("configVersion: 1"));
        assertEquals("EntityZombie dropped 5 experience", server.run("death EntityZombie WITHER 5"));
        assertEquals("[console] WitherXP Reloaded", server.run("witherxp reload"));
    }

    @Test
    void disablesItselfOnOtherVersions() throws Exception {
        StandInServer server = start("v1_16_R3", null);
        // On the unsupported tag, the command must be refused and a wither death must drop
        // nothing.
        assertEquals("[console] Cannot run witherxp: its plugin is disabled", server.run("witherxp reload"));
        assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie WITHER 5"));
    }

    @Test
    void restoresExperienceOfEachKindForEachCause() throws Exception {
        StandInServer server = start("v1_18_R2", null);
        String[] causes = {"WITHER", "HOT_FLOOR", "CRAMMING", "LAVA"};
        String[] kinds = {"EntityAnimal", "EntityZombie", "EntityWaterAnimal", "EntityInsentient", "EntityHuman", "EntityLiving"};
        // Causes repeat by i % 4 and the amount is i + 1: i = 4 sends EntityHuman, WITHER, 5 and
        // expects 5 back.
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i] + " dropped " + (i + 1) + " experience", server.run("death " + kinds[i] + " " + causes[i % 4] + " " + (i + 1)));
        }
    }

    @Test
    void leavesOtherDeathsAlone() throws Exception {
        // Only the lava cause and the nether world are turned off; the checks below expect a
        // player death, a lava death, a FALL death and a nether death each to drop 0.
        StandInServer server = start("v1_18_R2", "enabled:\n  lava: false\ndisabled-worlds: [nether]\n");
        assertEquals("player dropped 0 experience", server.run("death player WITHER 5"));
        assertEquals("EntityZombie dropped 2 experience", server.run("death EntityZombie WITHER 5 world 2"));
        assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie LAVA 5"));
        assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie FALL 5"));
        assertEquals("EntityZombie dropped 0 experience", server.run("death EntityZombie WITHER 5 nether"));
    }

    @Test
    void reloadsForConsoleOpsAndPermissionHoldersOnly() throws Exception {
        StandInServer server = start("v1_18_R2", null);
        String unknown = "\u00a7cUnknown command. Type \"/help\" for help.";
        assertEquals("[console] WitherXP Reloaded", server.run("witherxp reload"));
        assertEquals("[console] /witherxp reload", server.run("witherxp help"));
        assertEquals("[Steve] WitherXP Reloaded", server.run("player Steve op witherxp reload"));
        assertEquals("[Alex] WitherXP Reloaded", server.run("player Alex witherxp.reload witherxp reload"));
        assertEquals("[Bob] " + unknown, server.run("player Bob - witherxp reload"));
        // help is answered for the console but not for an op player.
        assertEquals("[Steve] " + unknown, server.run("player Steve op witherxp help"));
        assertEquals("[command block] " + unknown, server.run("block witherxp reload"));
    }
}
