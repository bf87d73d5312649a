// Bukkit stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

/**
 * Lacks callEvent, which Bukkit's PluginManager declares.
 */
public interface PluginManager {
    Plugin getPlugin(String name);
    void registerEvents(Listener listener, Plugin plugin);
}
