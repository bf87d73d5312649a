package com.landeto.wemmbu.orbital;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;

/**
 * Spawns the primed TNT of a strike at its target block.
 */
public class OrbitalStrike {
    /**
     * Only the exact, case-sensitive types "nuke" and "stab" spawn anything. Any other type only
     * messages p, and a null type throws.
     */
    public static void performStrike(Player p, Location target, String type) {
        World world = target.getWorld();
        if (type.equals("nuke")) {
            // Ring r, of radius r round the block's centre, holds tntPerRingBase * r charges.
            double x = target.getX() + 0.5, y = target.getY() + OrbitalConfig.nukeOffsetHeight, z = target.getZ() + 0.5;
            for (int r = 1; r <= OrbitalConfig.defaultNukeRings; r++) {
                int count = OrbitalConfig.tntPerRingBase * r;
                for (int i = 0; i < count; i++) {
                    // Charges are spread evenly round the ring. For example, with a base of 6,
                    // ring 2 holds 12 charges set 30 degrees apart.
                    double angle = 2 * Math.PI * i / count;
                    // Every charge shares one height and one fuse.
                    world.spawn(new Location(world, x + r * Math.cos(angle), y, z + r * Math.sin(angle)), TNTPrimed.class).setFuseTicks(OrbitalConfig.nukeBaseFuse);
                }
            }
        } else if (type.equals("stab")) {
            // Layers going down from the target, left at the default fuse.
            for (int d = 0; d < OrbitalConfig.defaultStabDepth; d++) {
                // For example, a spacing of 3 puts layer 9 at y 64 − 27 = 37.
                Location layer = new Location(world, target.getX() + OrbitalConfig.stabOffset, target.getY() - d * OrbitalConfig.stabSpacing, target.getZ() + OrbitalConfig.stabOffset);
                for (int i = 0; i < OrbitalConfig.stabTntCount; i++) world.spawn(layer, TNTPrimed.class);
            }
        } else {
            p.sendMessage(ChatColor.RED + "Unknown orbital strike type: " + type);
        }
    }
}
