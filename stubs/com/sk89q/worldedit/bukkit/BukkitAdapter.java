// WorldEdit stand-in.
package com.sk89q.worldedit.bukkit;

import org.bukkit.Location;

public class BukkitAdapter {
    /**
     * Returns the Bukkit location itself, where WorldEdit converts it to its own type.
     */
    public static Location adapt(Location location) { return location; }
}
