package net.lordedex.land;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class Airspace {

    /** Blocks of clear air below the carrier needed for it to count as flying. */
    public static final int FREEBOARD = 8;

    /** The crossing time, in milliseconds, under half of which a crossing always passes. */
    public static final long PASSING_WINDOW_MILLIS = 3000L;

    /** Blocks per second at or above which a crossing counts as passing through. */
    public static final double PASSING_SPEED = 8.0;

    /**
     * Is a crossing of {@code blocksMoved} over {@code millis} fast enough to
     * count as passing through?
     *
     * A window shorter than half of {@link #PASSING_WINDOW_MILLIS} passes by default.
     */
    public static boolean passing(double blocksMoved, long millis) {
        // Any window under 1500 ms passes whatever the distance, including zero or negative
        // millis, so the division below never sees a zero divisor.
        if (millis < PASSING_WINDOW_MILLIS / 2) {
            return true;
        }
        // For example, 24 blocks over 3000 ms gives 8.0 blocks per second, which just meets
        // PASSING_SPEED.
        double bps = blocksMoved / (millis / 1000.0);
        return bps >= PASSING_SPEED;
    }

    private Airspace() {
    }

    /**
     * Is this entity, or whatever it rides, airborne with clear air and no fluid
     * for {@link #FREEBOARD} blocks below it?
     */
    public static boolean overflying(Entity entity) {
        if (entity == null) {
            return false;
        }
        // Judge the vehicle when the entity rides one.
        Entity carrier = entity.getRootVehicle();
        if (carrier.onGround()) {
            return false;
        }
        // Climbing a ladder or vine is not flight.
        if (carrier instanceof LivingEntity living && living.onClimbable()) {
            return false;
        }

        Level level = carrier.level();
        // Coordinates are floored, so a carrier at y 64.9 starts the scan in block 64, the block
        // its feet occupy.
        BlockPos at = BlockPos.containing(carrier.getX(), carrier.getY(), carrier.getZ());
        int floor = level.getMinBuildHeight();

        // The bound is inclusive, so nine blocks are checked: the carrier's own block plus the
        // eight below it.
        for (int drop = 0; drop <= FREEBOARD; drop++) {
            int y = at.getY() - drop;
            // Near the world bottom this counts as flying even when fewer than nine blocks were
            // checked.
            if (y < floor) {
                // Nothing below down to the bottom of the world.
                return true;
            }
            BlockPos below = new BlockPos(at.getX(), y, at.getZ());
            if (!level.isLoaded(below)) {
                // Unloaded ground below does not count as flight.
                return false;
            }
            BlockState state = level.getBlockState(below);
            // Blocks that do not block motion count as clear air. Any fluid ends flight, even
            // inside such a block.
            if (state.blocksMotion() || !state.getFluidState().isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
