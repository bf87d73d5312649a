/*
 * Handles the orbital command for operators: it checks an optional type argument ("nuke" or
 * "stab", any case, defaulting to the configured type) and gives the calling player one fishing
 * rod tagged in its persistent data with that type. OrbitalListener reads the same tag key, so
 * both classes build an identical NamespacedKey from the plugin instance, which must already be
 * set when this class is constructed.
 */
package com.landeto.wemmbu.orbital;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class OrbitalCommand implements CommandExecutor {
    private final NamespacedKey markKey;

    public OrbitalCommand() {
        // The key name must match the one in OrbitalListener, or given rods would not be
        // recognised when right-clicked.
        markKey = new NamespacedKey(OrbitalPlugin.getInstance(), "wemmbu_orbital_rod");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This runs before the arguments are parsed, so non-operators get the same refusal
        // whatever they type.
        if (!sender.isOp()) {
            sender.sendMessage(ChatColor.RED + "Only server operators can use this command.");
            return true;
        }
        String type = OrbitalConfig.defaultType;
        // Only the first argument is read and the rest are ignored, so "/orbital STAB x" gives a
        // stab rod.
        if (args.length >= 1) {
            String t = args[0].toLowerCase();
            if (!t.equals("nuke") && !t.equals("stab")) {
                sender.sendMessage(ChatColor.RED + "Invalid type. Use 'nuke' or 'stab'.");
                return true;
            }
            type = t;
        }
        if (sender instanceof Player) {
            Player p = (Player) sender;
            ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
            ItemMeta meta = rod.getItemMeta();
            // The name is only for display, because the listener identifies the rod solely by the
            // persistent tag set below.
            meta.setDisplayName("Orbital Rod (" + type + ")");

            // Mark the item with persistent data
            meta.getPersistentDataContainer().set(markKey, PersistentDataType.STRING, type);

            rod.setItemMeta(meta);
            // If the inventory is full the leftover returned by addItem is dropped at the player's
            // feet.
            p.getInventory().addItem(rod).values().forEach(left -> p.getWorld().dropItem(p.getLocation(), left));
            // The delay is read from the current config, 40 ticks by default, which is two seconds
            // at the normal 20 ticks per second.
            p.sendMessage(ChatColor.GREEN + "Given orbital rod (" + type + "). Right-click to arm; it will fire after " + OrbitalConfig.defaultDelayTicks + " ticks.");
            return true;
        } else {
            sender.sendMessage(ChatColor.RED + "Must be run by a player.");
            return true;
        }
    }
}
