// Stand-in for Bukkit's PluginManager (stubs/ is no Spigot server): enables and disables plug-ins
// and calls the event handlers of the enabled ones, in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

    private final Set<Plugin> enabled = new HashSet<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public void enablePlugin(Plugin plugin) {
        enabled.add(plugin);
        plugin.onEnable();
    }

    /** A disabled plug-in's listeners are called no more, and its commands are refused. */
    public void disablePlugin(Plugin plugin) {
        // Unlike Bukkit, no onDisable is called.
        enabled.remove(plugin);
    }

    public boolean isPluginEnabled(Plugin plugin) {
        return enabled.contains(plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /** A handler that throws stops the call, so that a fault is not hidden. */
    public void callEvent(Event event) throws ReflectiveOperationException {
        for (EventPriority priority : EventPriority.values()) {
            for (Map.Entry<Listener, Plugin> entry : listeners.entrySet()) {
                if (!isPluginEnabled(entry.getValue())) {
                    continue;
                }
                for (Method method : entry.getKey().getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler != null && handler.priority() == priority
                            && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(entry.getKey(), event);
                    }
                }
            }
        }
    }
}
