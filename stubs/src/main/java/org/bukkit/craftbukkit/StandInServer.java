// Stand-in for the Spigot server (stubs/ is no Spigot server): the base of each version's
// CraftServer, whose package names the version. `java -jar <stubs jar> <version>`, run in a folder
// that holds plugins/, loads and enables every plugin jar there, then reads console lines until
// `stop` or the end of input:
//   <command> [args]                                       a plugin command from the console
//   player <name> <op|PERMISSION|-> <command> [args]       the same from a player
//   block <command> [args]                                 the same from a command block
//   death <Entity|player> <CAUSE> <experience> [world] [dropped]
//       an entity of this version's game class <Entity> that would give <experience> dies of
//       CAUSE in world (default "world") with dropped (default 0) on the event; prints the drop.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

    /** Where the game's entity classes lie below the package of its Entity. */
    private static final String[] ENTITY_PACKAGES = {"", ".animal", ".monster", ".monster.hoglin", ".monster.piglin", ".player"};

    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final StringBuilder printed = new StringBuilder();
    private final ConsoleCommandSender console = message -> print("[console] " + message);
    private File folder;

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args[0], new File("."));
        // These jars load in listFiles order, which is unspecified; Bukkit orders plugins by
        // depend and softdepend.
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Makes the given version's CraftServer, with plugins/ in folder. */
    public static StandInServer start(String version, File folder) throws ReflectiveOperationException {
        StandInServer server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer")
                .getDeclaredConstructor().newInstance();
        server.folder = folder;
        return server;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public void print(String line) {
        System.out.println(line);
        printed.append(line).append('\n');
    }

    /** Loads the plugin that the loader's plugin.yml names and enables it; returns what it printed. */
    public String load(ClassLoader loader) throws Exception {
        printed.setLength(0);
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins"), loader);
        plugins.add(plugin);
        // Each plugin is enabled as soon as it loads; Bukkit loads every plugin first, then
        // enables them.
        pluginManager.enablePlugin(plugin);
        return printed.toString().trim();
    }

    /** Runs one console line; returns what it printed. */
    public String run(String line) throws ReflectiveOperationException {
        printed.setLength(0);
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "player":
                command(new StandInPlayer(words[1], words[2]), words, 3);
                break;
            case "block":
                command(message -> print("[command block] " + message), words, 1);
                break;
            case "death":
                death(words);
                break;
            default:
                command(console, words, 0);
        }
        return printed.toString().trim();
    }

    private void command(CommandSender sender, String[] words, int first) {
        String label = words[first];
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                // Bukkit throws a CommandException here instead of messaging the sender.
                if (pluginManager.isPluginEnabled(plugin)) {
                    command.execute(sender, label, Arrays.copyOfRange(words, first + 1, words.length));
                } else {
                    sender.sendMessage("Cannot run " + label + ": its plugin is disabled");
                }
                return;
            }
        }
        sender.sendMessage("Unknown command " + label);
    }

    private void death(String[] words) throws ReflectiveOperationException {
        StandInEntity entity = words[1].equals("player") ? new StandInPlayer("player", "-")
                : entity(words[1], Integer.parseInt(words[3]));
        String world = words.length > 4 ? words[4] : "world";
        entity.world = () -> world;
        entity.lastDamageCause = new EntityDamageEvent(EntityDamageEvent.DamageCause.valueOf(words[2]));
        EntityDeathEvent event = new EntityDeathEvent(entity, words.length > 5 ? Integer.parseInt(words[5]) : 0);
        pluginManager.callEvent(event);
        print(words[1] + " dropped " + event.getDroppedExp() + " experience");
    }

    /** This version's CraftEntity around a new game entity of the named class. */
    private StandInEntity entity(String name, int experience) throws ReflectiveOperationException {
        Class<?> craft = Class.forName(getClass().getPackage().getName() + ".entity.CraftEntity");
        String root = craft.getMethod("getHandle").getReturnType().getPackage().getName();
        for (String sub : ENTITY_PACKAGES) {
            Class<?> type;
            try {
                type = Class.forName(root + sub + "." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            StandInEntity entity = (StandInEntity) craft.getDeclaredConstructor().newInstance();
            entity.handle = type.getDeclaredConstructor().newInstance();
            type.getField("exp").setInt(entity.handle, experience);
            return entity;
        }
        throw new ClassNotFoundException("No entity class " + name + " in " + root);
    }

    private class StandInPlayer extends StandInEntity implements Player {

        private final String name;
        /** "op", one permission that the player holds, or "-" for neither. */
        private final String permission;

        StandInPlayer(String name, String permission) {
            this.name = name;
            this.permission = permission;
        }

        @Override
        public boolean isOp() {
            return permission.equals("op");
        }

        @Override
        public boolean hasPermission(String name) {
            // In Bukkit, an op also holds permissions that are not otherwise set; here "op" holds
            // none.
            return permission.equals(name);
        }

        @Override
        public void sendMessage(String message) {
            print("[" + name + "] " + message);
        }
    }
}
