/*
 * Acts as the plugin's entry point: on enable it stores the singleton instance, writes the bundled
 * default config if none exists, loads it into OrbitalConfig, and then registers the command
 * executor and the event listener. The instance is set first because both handlers' constructors
 * call getInstance to build their key.
 */
package com.landeto.wemmbu.orbital;

import org.bukkit.plugin.java.JavaPlugin;

public class OrbitalPlugin extends JavaPlugin {
    private static OrbitalPlugin instance;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        OrbitalConfig.load(getConfig());

        // register command and listener
        this.getCommand("orbital").setExecutor(new OrbitalCommand());
        getServer().getPluginManager().registerEvents(new OrbitalListener(), this);

        getLogger().info("Wemmbu's Orbital Strike Cannon enabled (author: Quillon).");
    }

    @Override
    public void onDisable() {
        getLogger().info("Wemmbu's Orbital Strike Cannon disabled.");
    }

    /**
     * Returns null until onEnable has run.
     */
    public static OrbitalPlugin getInstance() { return instance; }
}
