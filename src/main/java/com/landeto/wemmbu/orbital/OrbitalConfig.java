/*
 * Holds plugin settings as mutable static fields, which start at built-in defaults and are
 * overwritten by load from the plugin's config file. Each scalar key missing from the file keeps
 * the field's current value, so a repeated load falls back to the previous load's value rather
 * than the built-in one. The world and region lists are comma-separated strings turned into
 * lowercase sets, and callers lower-case names before looking them up.
 */
package com.landeto.wemmbu.orbital;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.configuration.file.FileConfiguration;

public class OrbitalConfig {
    /**
     * Lowercase world names; the listener lower-cases the world's name before checking, so
     * matching ignores case.
     */
    public static Set<String> disabledWorlds = new HashSet<>();
    /**
     * Lowercase WorldGuard region ids; when this set is empty the listener skips the WorldGuard
     * lookup entirely.
     */
    public static Set<String> disabledRegions = new HashSet<>();

    public static String defaultType = "nuke";
    public static int defaultNukeRings = 3;
    public static int defaultStabDepth = 10;
    /**
     * Ticks between arming the rod and the scheduled strike, also quoted in the command's message.
     */
    public static int defaultDelayTicks = 40;
    /**
     * When true, creative players also use up a rod on firing; outside creative one rod is always
     * consumed.
     */
    public static boolean oneUseCreative = true;
    /**
     * Maximum ray-trace distance in blocks when looking for the target block.
     */
    public static int rangeBlocks = 200;

    public static int tntPerRingBase = 6;
    public static int nukeOffsetHeight = 20;
    public static int nukeBaseFuse = 60;
    public static int stabSpacing = 3;
    public static int stabTntCount = 20;
    public static double stabOffset = 0.5;

    public static void load(FileConfiguration cfg) {
        // Unlike the other settings, a missing list key defaults to an empty string, which clears
        // any entries from a previous load.
        String worlds = cfg.getString("disabled-worlds", "");
        String regions = cfg.getString("disabled-worldguard-regions", "");
        disabledWorlds = parseCsvToSet(worlds);
        disabledRegions = parseCsvToSet(regions);

        defaultType = cfg.getString("default-type", defaultType);
        defaultNukeRings = cfg.getInt("default-nuke-rings", defaultNukeRings);
        defaultStabDepth = cfg.getInt("default-stab-depth", defaultStabDepth);
        defaultDelayTicks = cfg.getInt("default-delay-ticks", defaultDelayTicks);
        oneUseCreative = cfg.getBoolean("one-use-creative", oneUseCreative);
        rangeBlocks = cfg.getInt("range-blocks", rangeBlocks);

        tntPerRingBase = cfg.getInt("tnt-per-ring-base", tntPerRingBase);
        nukeOffsetHeight = cfg.getInt("nuke-offset-height", nukeOffsetHeight);
        nukeBaseFuse = cfg.getInt("nuke-base-fuse", nukeBaseFuse);
        stabSpacing = cfg.getInt("stab-spacing", stabSpacing);
        stabTntCount = cfg.getInt("stab-tnt-count", stabTntCount);
        stabOffset = cfg.getDouble("stab-offset", stabOffset);
    }

    /**
     * Example: " World_Nether, ,spawn " splits into three pieces; trimming, dropping the blank one
     * and lower-casing gives {"world_nether", "spawn"}, and duplicates collapse because the result
     * is a set.
     */
    private static Set<String> parseCsvToSet(String csv) {
        if (csv == null || csv.trim().isEmpty()) return new HashSet<>();
        return Arrays.stream(csv.split(","))
                .map(String::trim)
                .filter(s -> !s.isEmpty())
                .map(String::toLowerCase)
                .collect(Collectors.toSet());
    }
}
