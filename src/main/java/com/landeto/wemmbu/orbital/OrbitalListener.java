/*
 * Turns a right-click with a tagged orbital rod into a delayed strike. Each click passes a chain
 * of checks: a right-click action, a fishing rod carrying the type tag, an operator, a world that
 * is not disabled, a block hit within range, and a target outside every disabled WorldGuard
 * region. Any failure after the tag check cancels the event and stops. On success it cancels
 * normal rod use, consumes a rod depending on game mode, and schedules OrbitalStrike.performStrike
 * with the target fixed at click time. WorldGuard is reached only through reflection, so no
 * WorldGuard class is referenced directly.
 */
package com.landeto.wemmbu.orbital;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.RayTraceResult;

public class OrbitalListener implements Listener {
    private final NamespacedKey markKey;

    public OrbitalListener() {
        markKey = new NamespacedKey(OrbitalPlugin.getInstance(), "wemmbu_orbital_rod");
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent e) {
        // Left clicks and physical actions such as pressure plates are ignored.
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (e.getItem() == null) return;
        ItemStack it = e.getItem();
        if (it.getType() != Material.FISHING_ROD) return;
        ItemMeta meta = it.getItemMeta();
        if (meta == null) return;

        // Check persistent data marker
        String type = meta.getPersistentDataContainer().get(markKey, PersistentDataType.STRING);
        if (type == null) return; // not our item

        Player p = e.getPlayer();
        if (!p.isOp()) {
            p.sendMessage(ChatColor.RED + "Only operators can use this rod.");
            e.setCancelled(true);
            return;
        }

        World world = p.getWorld();
        if (OrbitalConfig.disabledWorlds.contains(world.getName().toLowerCase())) {
            p.sendMessage(ChatColor.RED + "Orbital strikes are disabled in this world.");
            e.setCancelled(true);
            return;
        }

        // Traces from the player's view up to rangeBlocks (200 by default); a miss, such as aiming
        // at the sky, cancels with no message.
        RayTraceResult ray = p.rayTraceBlocks(OrbitalConfig.rangeBlocks);
        if (ray == null || ray.getHitBlock() == null) {
            e.setCancelled(true);
            return;
        }

        // The hit block's location is captured now, so the strike lands there even if the player
        // moves or looks away during the delay.
        Location target = ray.getHitBlock().getLocation();

        // WorldGuard region check (safe reflection)
        boolean inDisabledRegion = false;
        // The lookup runs only when regions are configured and WorldGuard is present and enabled;
        // otherwise inDisabledRegion stays false and the strike proceeds.
        if (!OrbitalConfig.disabledRegions.isEmpty()) {
            try {
                Plugin wg = Bukkit.getPluginManager().getPlugin("WorldGuard");
                if (wg != null && wg.isEnabled()) {
                    try {
                        Class<?> wgClass = Class.forName("com.sk89q.worldguard.WorldGuard");
                        Method getInstance = wgClass.getMethod("getInstance");
                        Object wgInstance = getInstance.invoke(null);
                        Method getPlatform = wgInstance.getClass().getMethod("getPlatform");
                        Object platform = getPlatform.invoke(wgInstance);
                        Method getRegionContainer = platform.getClass().getMethod("getRegionContainer");
                        Object regionContainer = getRegionContainer.invoke(platform);
                        Method createQuery = regionContainer.getClass().getMethod("createQuery");
                        Object query = createQuery.invoke(regionContainer);

                        Class<?> bukkitAdapter = Class.forName("com.sk89q.worldedit.bukkit.BukkitAdapter");
                        Method adaptLocation = bukkitAdapter.getMethod("adapt", Location.class);
                        Object wgVector = adaptLocation.invoke(null, target);

                        // The method is looked up by the runtime class of the adapted location, so
                        // that class must exactly match the declared parameter type.
                        Method getApplicableRegions = query.getClass().getMethod("getApplicableRegions", wgVector.getClass());
                        Object regionSet = getApplicableRegions.invoke(query, wgVector);
                        Method iterator = regionSet.getClass().getMethod("iterator");
                        Object iter = iterator.invoke(regionSet);
                        Method hasNext = Iterator.class.getMethod("hasNext");
                        Method next = Iterator.class.getMethod("next");

                        // Region ids are lower-cased to match the lowercase set, and the loop
                        // stops at the first disabled match.
                        while ((Boolean)hasNext.invoke(iter)) {
                            Object region = next.invoke(iter);
                            Method getId = region.getClass().getMethod("getId");
                            String id = (String) getId.invoke(region);
                            if (OrbitalConfig.disabledRegions.contains(id.toLowerCase())) {
                                inDisabledRegion = true;
                                break;
                            }
                        }
                    } catch (Throwable t) {
                        // Any failure inside the reflection chain counts as being in a disabled
                        // region, so the strike is blocked rather than allowed.
                        inDisabledRegion = true;
                        OrbitalPlugin.getInstance().getLogger().warning("WorldGuard reflection failed: " + t.getMessage());
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        if (inDisabledRegion) {
            p.sendMessage(ChatColor.RED + "Orbital strikes are disabled in this WorldGuard region.");
            e.setCancelled(true);
            return;
        }

        e.setCancelled(true); // avoid normal use

        // Rods made by the command already carry "nuke" or "stab" in lowercase.
        final String finalType = type.toLowerCase();

        // Example: a survival player holding a stack of 1 drops to 0 and the rod disappears; a
        // creative player keeps it only when oneUseCreative is false.
        boolean inCreative = p.getGameMode().name().equalsIgnoreCase("CREATIVE");
        if (!inCreative) {
            it.setAmount(it.getAmount() - 1);
        } else {
            if (OrbitalConfig.oneUseCreative) it.setAmount(it.getAmount() - 1);
        }

        // The task runs on the main server thread after defaultDelayTicks, using the value read at
        // click time.
        Bukkit.getScheduler().runTaskLater(OrbitalPlugin.getInstance(), () -> {
            OrbitalStrike.performStrike(p, target, finalType);
        }, OrbitalConfig.defaultDelayTicks);
    }
}
