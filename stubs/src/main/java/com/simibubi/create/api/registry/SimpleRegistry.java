// Stand-in for Create's SimpleRegistry: values registered by key.
package com.simibubi.create.api.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public final class SimpleRegistry<K, V> {
    private final Map<K, V> values = new ConcurrentHashMap<>();

    public static <K, V> SimpleRegistry<K, V> create() {
        return new SimpleRegistry<>();
    }

    public void register(K key, V value) {
        values.put(key, value);
    }

    @Nullable
    public V get(K key) {
        return values.get(key);
    }
}
