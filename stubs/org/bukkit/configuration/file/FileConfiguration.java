// Bukkit stand-in, over a YAML map.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }

    public String getString(String path, String def) { return values.get(path) instanceof String v ? v : def; }
    /**
     * Takes only Integer values, where Bukkit accepts any number.
     */
    public int getInt(String path, int def) { return values.get(path) instanceof Integer v ? v : def; }
    public boolean getBoolean(String path, boolean def) { return values.get(path) instanceof Boolean v ? v : def; }
    public double getDouble(String path, double def) { return values.get(path) instanceof Number v ? v.doubleValue() : def; }
}
