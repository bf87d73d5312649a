// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;

public record Block(Location getLocation) {}
