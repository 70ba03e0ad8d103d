/*
 * Client-side store of the latest barometer reading for each block position. A new reading for a
 * position replaces the old one, and forget drops them all.
 */
package net.lordedex.atmos.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

/** The client's barometer readings, in hPa, by the barometer's position. */
public final class Readings {

    private static final Map<BlockPos, Double> READINGS = new ConcurrentHashMap<>();

    private Readings() {}

    public static void put(BlockPos barometer, double hPa) {
        READINGS.put(barometer, hPa);
    }

    public static Map<BlockPos, Double> current() {
        // Returns an immutable snapshot, so callers can iterate it while new readings keep
        // arriving.
        return Map.copyOf(READINGS);
    }

    public static void forget() {
        READINGS.clear();
    }
}
