// Bukkit stand-in; Server.load sets its fields.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    public String name;
    public File dataFolder;
    public Server server;
    public boolean enabled;

    public void onEnable() {}
    public void onDisable() {}
    public String getName() { return name; }
    public boolean isEnabled() { return enabled; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public Server getServer() { return server; }
    public PluginCommand getCommand(String command) { return server.commands.get(command); }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) { dataFolder.mkdirs(); Files.copy(in, file.toPath()); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * Rereads the file on every call, with no cached copy or jar defaults, unlike Bukkit.
     */
    public FileConfiguration getConfig() {
        try (Reader in = new FileReader(new File(dataFolder, "config.yml"))) { return new FileConfiguration(new Yaml().load(in)); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
