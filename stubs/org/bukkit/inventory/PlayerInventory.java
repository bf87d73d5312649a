// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory {
    public final ItemStack[] slots = new ItemStack[36];

    /**
     * Uses the first empty slot only, with no stacking.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack item) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        int free = Arrays.asList(slots).indexOf(null);
        if (free < 0) left.put(0, item); else slots[free] = item;
        return left;
    }
}
