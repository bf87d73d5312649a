// WorldGuard stand-in: regions are boxes in x and z.
package com.sk89q.worldguard;

import java.util.*;
import org.bukkit.*;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuard extends JavaPlugin {
    private static final WorldGuard INSTANCE = new WorldGuard();
    public final List<Region> regions = new ArrayList<>();

    public record Region(String getId, World world, double minX, double minZ, double maxX, double maxZ) {
        boolean holds(Location l) { return l.getWorld() == world && minX <= l.getX() && l.getX() <= maxX && minZ <= l.getZ() && l.getZ() <= maxZ; }
    }

    public static WorldGuard getInstance() { return INSTANCE; }
    public WorldGuard getPlatform() { return this; }
    public WorldGuard getRegionContainer() { return this; }
    public WorldGuard createQuery() { return this; }
    /**
     * Matches on x and z only, ignoring height, and returns a plain list rather than WorldGuard's
     * ApplicableRegionSet.
     */
    public ArrayList<Region> getApplicableRegions(Location l) { return new ArrayList<>(regions.stream().filter(r -> r.holds(l)).toList()); }
    { name = "WorldGuard"; enabled = true; }
}
