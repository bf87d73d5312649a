/*
 * Drives the orbital plugin through the stub Server: each test starts a fresh server on a
 * temporary plugins folder, gets a rod from the orbital command, clicks with it, and reads the
 * TNT, drops and messages recorded on the world and players. Strikes fire after a delay, so tests
 * advance the clock before checking. JUnit makes a new instance per test, so world and op start
 * empty.
 */
package com.landeto.wemmbu.orbital;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.sk89q.worldguard.WorldGuard;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OrbitalPluginTest {
    @TempDir File plugins;
    Server server;
    /**
     * Must precede op, whose initializer places the player in this world.
     */
    final World world = new World("world");
    final Player op = player(true, world);

    Player player(boolean isOp, World in) {
        Player p = new Player(isOp, new Location(in, 0, 64, 0));
        p.aim = new Block(new Location(in, 10, 64, 0));
        return p;
    }

    void start(String config) throws Exception {
        server = new Server(plugins);
        // An empty string writes no config file; otherwise the given YAML lines are appended after
        // the bundled config.yml text.
        if (!config.isEmpty()) {
            Path data = Files.createDirectories(plugins.toPath().resolve("WemmbuOrbital"));
            Files.writeString(data.resolve("config.yml"), Files.readString(Path.of("src/main/resources/config.yml")) + config);
        }
        server.load();
    }

    ItemStack rod(String args) {
        server.dispatchCommand(op, "orbital " + args);
        // The op's inventory starts empty, so addItem puts the rod in slot 0; a refused command
        // leaves it null.
        return op.getInventory().slots[0];
    }

    PlayerInteractEvent click(Player p, ItemStack rod) throws Exception {
        PlayerInteractEvent e = new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, rod);
        server.callEvent(e);
        server.tick(OrbitalConfig.defaultDelayTicks);
        return e;
    }

    @Test
    void commandGivesOperatorsATaggedRod() throws Exception {
        start("");
        ItemStack rod = rod("NUKE");
        assertEquals("Orbital Rod (nuke)", rod.getItemMeta().getDisplayName());
        assertEquals("nuke", rod.getItemMeta().getPersistentDataContainer().get(new NamespacedKey(OrbitalPlugin.getInstance(), "wemmbu_orbital_rod"), PersistentDataType.STRING));
        assertTrue(op.messages.get(0).startsWith(ChatColor.GREEN + "Given orbital rod (nuke)."));

        // With all 36 slots full, addItem returns the rod as leftover, so it is expected among the
        // world's drops.
        Arrays.fill(op.getInventory().slots, rod);
        server.dispatchCommand(op, "orbital stab");
        assertEquals("Orbital Rod (stab)", world.dropped.get(0).getItemMeta().getDisplayName());
    }

    @Test
    void commandRefusals() throws Exception {
        start("");
        Player guest = player(false, world);
        server.dispatchCommand(guest, "orbital nuke");
        assertEquals(List.of(ChatColor.RED + "Only server operators can use this command."), guest.messages);
        assertNull(rod("boom"));
        assertEquals(List.of(ChatColor.RED + "Invalid type. Use 'nuke' or 'stab'."), op.messages);

        // The server is the console sender and prints to System.out, so output is captured and the
        // stream restored before asserting.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console));
        server.dispatchCommand(server, "orbital nuke");
        System.setOut(out);
        assertTrue(console.toString().contains("Must be run by a player."));
    }

    @Test
    void nukeFiresRingsAfterTheDelay() throws Exception {
        start("");
        ItemStack rod = rod("nuke");
        PlayerInteractEvent e = new PlayerInteractEvent(op, Action.RIGHT_CLICK_BLOCK, rod);
        server.callEvent(e);
        // Nothing at tick 39 and TNT at tick 40 pins the default delay at 40.
        server.tick(39);
        assertTrue(world.tnt.isEmpty());
        server.tick(1);
        assertTrue(e.isCancelled());
        assertEquals(0, rod.getAmount());
        int[] perRing = new int[4];
        for (TNTPrimed t : world.tnt) {
            // Distance from the block centre (10.5, 0.5) rounds to the ring index; y 84 is 64 plus
            // an offset of 20.
            double r = Math.hypot(t.getLocation().getX() - 10.5, t.getLocation().getZ() - 0.5);
            assertEquals(84, t.getLocation().getY());
            assertEquals(60, t.getFuseTicks());
            perRing[(int) Math.round(r)]++;
        }
        assertArrayEquals(new int[] {0, 6, 12, 18}, perRing);
    }

    @Test
    void stabFiresLayersBelowTheTarget() throws Exception {
        start("");
        click(op, rod("stab"));
        // 200 charges in layers of 20 make 10 layers; one sits at y 37.
        assertEquals(200, world.tnt.size());
        assertEquals(20, world.tnt.stream().filter(t -> t.getLocation().equals(new Location(world, 10.5, 37, 0.5))).count());
    }

    @Test
    void refusedRightClicksFireNothing() throws Exception {
        // Blank entries drop out, and names are trimmed and lowercased.
        start("disabled-worlds: \" End , ,Nether\"\n");
        assertEquals(Set.of("end", "nether"), OrbitalConfig.disabledWorlds);
        ItemStack rod = rod("nuke");
        Player guest = player(false, world), far = player(true, world), sky = player(true, world);
        Player nether = player(true, new World("Nether"));
        // 201 blocks off is beyond reach, and a null aim hits no block.
        far.aim = new Block(new Location(world, 201, 64, 0));
        sky.aim = null;
        server.callEvent(new PlayerInteractEvent(op, Action.LEFT_CLICK_BLOCK, rod));
        // Each refusal cancels the click; only guest and nether are checked for messages.
        for (Player p : List.of(guest, nether, sky, far)) assertTrue(click(p, rod).isCancelled());
        assertEquals(List.of(ChatColor.RED + "Only operators can use this rod."), guest.messages);
        assertEquals(List.of(ChatColor.RED + "Orbital strikes are disabled in this world."), nether.messages);
        assertTrue(world.tnt.isEmpty() && nether.getWorld().tnt.isEmpty());
        assertEquals(1, rod.getAmount());
    }

    @Test
    void creativeUsesARodAsOneUseCreativeSays() throws Exception {
        op.gameMode = GameMode.CREATIVE;
        // Restarting rereads the file; the same creative op and rod carry over.
        start("one-use-creative: false\n");
        ItemStack rod = rod("nuke");
        click(op, rod);
        assertEquals(1, rod.getAmount());
        start("one-use-creative: true\n");
        click(op, rod);
        assertEquals(0, rod.getAmount());
    }

    @Test
    void unknownDefaultTypeFiresNothing() throws Exception {
        start("default-type: laser\n");
        // With no argument the rod takes default-type; message 1 follows the command's reply.
        click(op, rod(""));
        assertEquals(ChatColor.RED + "Unknown orbital strike type: laser", op.messages.get(1));
        assertTrue(world.tnt.isEmpty());
    }

    @Test
    void disabledWorldGuardRegionRefusesStrikes() throws Exception {
        start("disabled-worldguard-regions: SPAWN\n");
        server.plugins.put("WorldGuard", WorldGuard.getInstance());
        // The box x 5..15, z -5..5 holds the target (10, 0); SPAWN matches the id Spawn regardless
        // of case.
        WorldGuard.getInstance().regions.add(new WorldGuard.Region("Spawn", world, 5, -5, 15, 5));
        ItemStack rod = rod("nuke");
        click(op, rod);
        assertEquals(ChatColor.RED + "Orbital strikes are disabled in this WorldGuard region.", op.messages.get(1));
        op.aim = new Block(new Location(world, -10, 64, 0));
        click(op, rod);
        // Aiming at x -10 leaves the box, so one nuke of 6 + 12 + 18 = 36 charges lands.
        assertEquals(36, world.tnt.size());
    }
}
