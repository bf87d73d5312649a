// Bukkit stand-in.
package org.bukkit;

/**
 * Holds only red and green, where Bukkit has every colour.
 */
public enum ChatColor {
    RED, GREEN;

    @Override
    public String toString() { return this == RED ? "\u00a7c" : "\u00a7a"; }
}
