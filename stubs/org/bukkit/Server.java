// Minecraft server stand-in; its main is the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, BukkitScheduler, CommandSender {
    public final Map<String, Plugin> plugins = new HashMap<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private final File pluginsFolder;
    private long now;

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; Bukkit.server = this; }

    /**
     * Loads the single plugin named by plugin.yml on the classpath. It sets enabled only after
     * onEnable returns, while Bukkit marks a plugin enabled before calling onEnable.
     */
    public JavaPlugin load() throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin p = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        p.name = (String) yml.get("name");
        p.dataFolder = new File(pluginsFolder, p.name);
        p.server = this;
        for (Object c : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) c, new PluginCommand());
        p.onEnable();
        p.enabled = true;
        plugins.put(p.name, p);
        return p;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand c = commands.get(words[0]);
        // An unregistered command name throws NullPointerException here, where Bukkit returns
        // false.
        return c.getExecutor().onCommand(sender, c, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Calls handlers in registration order, with no priorities, and takes any object as an event.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener l : listeners)
            for (Method m : l.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
    }

    public void tick(long n) {
        for (long end = now + n; now < end; ) tasks.getOrDefault(++now, List.of()).forEach(Runnable::run);
    }

    public PluginManager getPluginManager() { return this; }
    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    public void runTaskLater(Plugin plugin, Runnable task, long delay) { tasks.computeIfAbsent(now + delay, k -> new ArrayList<>()).add(task); }
    public boolean isOp() { return true; }
    public void sendMessage(String message) { System.out.println(message); }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/server/plugins"));
        JavaPlugin plugin = server.load();
        World world = new World("world");
        Player player = new Player(true, new Location(world, 0, 64, 0));
        player.aim = new Block(new Location(world, 10, 64, 0));
        server.dispatchCommand(player, "orbital " + String.join(" ", args));
        ItemStack item = player.getInventory().slots[0];
        if (item != null) server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item));
        server.tick(100);
        plugin.onDisable();
        player.messages.forEach(System.out::println);
        for (TNTPrimed t : world.tnt) System.out.printf("TNT at %.2f %.2f %.2f, fuse %d%n", t.getLocation().getX(), t.getLocation().getY(), t.getLocation().getZ(), t.getFuseTicks());
        System.out.println(world.tnt.size() + " TNT spawned");
    }
}
