// Bukkit stand-in.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /**
     * Returns nothing, where Bukkit returns a BukkitTask.
     */
    void runTaskLater(Plugin plugin, Runnable task, long delay);
}
