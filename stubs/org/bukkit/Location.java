// Bukkit stand-in.
package org.bukkit;

/**
 * Has no yaw or pitch, unlike Bukkit's Location.
 */
public record Location(World getWorld, double getX, double getY, double getZ) {}
