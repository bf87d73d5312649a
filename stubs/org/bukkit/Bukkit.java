// Stand-in for Bukkit's Bukkit.
package org.bukkit;

public class Bukkit {
    static Server server;

    public static Server getPluginManager() { return server; }
    public static Server getScheduler() { return server; }
}
