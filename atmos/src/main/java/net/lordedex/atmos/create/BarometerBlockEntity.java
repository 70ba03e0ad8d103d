/*
 * Computes air pressure from height and weather. On the server, tick() recomputes it every 20 game
 * ticks, stores it and syncs it. On the client, received() passes the synced value to Readings
 * under the block's position. The value is also saved and loaded under the key "pressure".
 */
package net.lordedex.atmos.create;

import net.lordedex.atmos.client.Readings;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Reads the air pressure at its height every second, keeps it and sends it to clients. */
public class BarometerBlockEntity extends SyncedBlockEntity {

    public static final double SEA_LEVEL_HPA = 1013.25;
    public static final int SEA_LEVEL_Y = 63;
    /**
     * Pressure falls by this much per block above SEA_LEVEL_Y and rises by the same amount per
     * block below it.
     */
    public static final double HPA_PER_BLOCK = 0.12;
    public static final double RAIN_HPA = 10.0;
    public static final double THUNDER_HPA = 10.0;
    private static final int PERIOD = 20;

    /**
     * Holds sea-level pressure until the first read or load.
     */
    private double pressure = SEA_LEVEL_HPA;

    public BarometerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** The air pressure at a height of the level, in its weather now. */
    public static double pressureAt(Level level, int y) {
        // Example: at y = 163 the result is 1013.25 - 0.12 * 100 = 1001.25. At y = 13 it is
        // 1013.25 + 6.0 = 1019.25.
        double hPa = SEA_LEVEL_HPA - HPA_PER_BLOCK * (y - SEA_LEVEL_Y);
        if (level.isRaining()) {
            hPa -= RAIN_HPA;
        }
        // The drops add together: with both rain and thunder, 1001.25 becomes 981.25.
        if (level.isThundering()) {
            hPa -= THUNDER_HPA;
        }
        return hPa;
    }

    void tick() {
        // Reads once a second, on game ticks that are multiples of 20. sync() runs even when the
        // value is unchanged.
        if (level.getGameTime() % PERIOD == 0) {
            pressure = pressureAt(level, worldPosition.getY());
            sync();
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putDouble("pressure", pressure);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A tag without the key gives 0.0, not SEA_LEVEL_HPA.
        pressure = tag.getDouble("pressure");
    }

    @Override
    protected void received() {
        // Runs on the client once the sent data has loaded. The reading is keyed by this block's
        // position.
        Readings.put(worldPosition, pressure);
    }
}
