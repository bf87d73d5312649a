// Bukkit stand-in.
package org.bukkit.util;

import org.bukkit.block.Block;

/**
 * Carries only the hit block.
 */
public record RayTraceResult(Block getHitBlock) {}
