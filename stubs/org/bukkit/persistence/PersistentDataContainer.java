// Bukkit stand-in.
package org.bukkit.persistence;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer {
    private final Map<NamespacedKey, Object> values = new HashMap<>();

    /**
     * Stores the value as is, without the type's conversion.
     */
    public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) { values.put(key, value); }
    public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) { return type.complexType().cast(values.get(key)); }
}
