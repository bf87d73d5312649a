// Stand-in for Bukkit's RayTraceResult.
package org.bukkit.util;

import org.bukkit.block.Block;

public record RayTraceResult(Block getHitBlock) {}
