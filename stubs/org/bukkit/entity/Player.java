// Bukkit stand-in; `aim` is the block looked at.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.RayTraceResult;

public class Player implements CommandSender {
    private final boolean op;
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<>();
    public GameMode gameMode = GameMode.SURVIVAL;
    public Block aim;

    public Player(boolean op, Location location) { this.op = op; this.location = location; }

    public boolean isOp() { return op; }
    public void sendMessage(String message) { messages.add(message); }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public GameMode getGameMode() { return gameMode; }
    public PlayerInventory getInventory() { return inventory; }

    /**
     * Hits the aim block whenever it lies within max blocks in straight-line distance, ignoring
     * where the player looks; a null aim gives null.
     */
    public RayTraceResult rayTraceBlocks(double max) {
        Location a = aim == null ? null : aim.getLocation();
        return a != null && Math.hypot(Math.hypot(a.getX() - location.getX(), a.getY() - location.getY()), a.getZ() - location.getZ()) <= max ? new RayTraceResult(aim) : null;
    }
}
