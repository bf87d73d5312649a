// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed {
    private final Location location;
    private int fuseTicks = 80;

    public TNTPrimed(Location location) { this.location = location; }

    public Location getLocation() { return location; }
    public int getFuseTicks() { return fuseTicks; }
    public void setFuseTicks(int fuseTicks) { this.fuseTicks = fuseTicks; }
}
