package net.lordedex.perf;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Maps whose enumeration order is the order their keys were added in.
 */
public final class DeclaredOrder {

    private DeclaredOrder() {
    }

    /** New empty map, in the order its entries are added. */
    public static <K, V> HashMap<K, V> map() {
        // The declared return type is HashMap, but the LinkedHashMap behind it is what keeps
        // insertion order.
        return new LinkedHashMap<>();
    }
}
