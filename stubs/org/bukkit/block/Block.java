// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Location;

/**
 * Holds only a location, unlike Bukkit's Block.
 */
public record Block(Location getLocation) {}
