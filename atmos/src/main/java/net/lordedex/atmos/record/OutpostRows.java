package net.lordedex.atmos.record;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;

/** The client's outpost rows: each depot board's position and the haul counted under it. */
public final class OutpostRows {

    /**
     * One haul per board: a newer put replaces the board's earlier value.
     */
    private static final Map<BlockPos, Integer> ROWS = new ConcurrentHashMap<>();

    private OutpostRows() {}

    public static void put(BlockPos board, int haul) {
        ROWS.put(board, haul);
    }

    public static Map<BlockPos, Integer> current() {
        // A snapshot: later puts and clears do not show in a map already returned.
        return Map.copyOf(ROWS);
    }

    public static void forget() {
        ROWS.clear();
    }
}
