// Bukkit stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    public final List<TNTPrimed> tnt = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    /**
     * Always creates primed TNT, whatever class is asked for, unlike Bukkit.
     */
    public <T> T spawn(Location location, Class<T> type) { TNTPrimed t = new TNTPrimed(location); tnt.add(t); return type.cast(t); }
    public void dropItem(Location location, ItemStack item) { dropped.add(item); }
}
