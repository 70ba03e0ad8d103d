package net.lordedex.perf;

import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Answers questions about the world that only chunks already loaded can
 * answer, and cuts paths short of the first chunk that is not loaded.
 *
 * <p><strong>On the server thread only.</strong> Off it, or on a level that
 * is not a server level, every method answers "nothing here".
 */
public final class LoadedWorld {

    /** How far past each end of a path the chunk walk extends, in blocks. */
    public static final double MARGIN = 0.001;

    private LoadedWorld() {
    }

    /**
     * Whether any chunk under the block rectangle from {@code (minX, minZ)}
     * to {@code (maxX, maxZ)} is not loaded.
     */
    public static boolean wouldWait(Level level, int minX, int minZ, int maxX, int maxZ) {
        if (!(level instanceof ServerLevel server) || !server.getServer().isSameThread()) {
            return false;
        }
        ServerChunkCache chunks = server.getChunkSource();
        // Shifting right by 4 is a floor division by 16, which stays correct for negative block
        // coordinates.
        for (int x = minX >> 4; x <= maxX >> 4; x++) {
            for (int z = minZ >> 4; z <= maxZ >> 4; z++) {
                // getChunkNow only looks up chunks that are already loaded and never loads or
                // waits for one.
                if (chunks.getChunkNow(x, z) == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The fraction of the way along {@code from} to {@code to} at which the
     * straight line first enters a chunk that is not loaded, or {@link Double#NaN}
     * when there is none.
     */
    public static double leavesAt(Level level, Vec3 from, Vec3 to) {
        if (!(level instanceof ServerLevel server) || !server.getServer().isSameThread()) {
            return Double.NaN;
        }
        // A path wholly above or below the build height meets no blocks.
        if (Math.min(from.y, to.y) >= level.getMaxBuildHeight()
                || Math.max(from.y, to.y) < level.getMinBuildHeight()) {
            return Double.NaN;
        }
        ServerChunkCache chunks = server.getChunkSource();
        // Walked from a margin before the start to a margin past the end.
        double length = from.distanceTo(to);
        // The walk covers the path plus one margin at each end. For example, a path of length 10
        // gives padded = 10.002.
        double padded = length + 2 * MARGIN;
        // A path of zero length cannot be given a direction, so it is not padded.
        Vec3 along = length == 0.0 ? Vec3.ZERO : to.subtract(from).scale(MARGIN / length);
        Vec3 start = from.subtract(along);
        Vec3 end = to.add(along);
        double t = ChunkWalk.enter(start.x, start.z, end.x, end.z, (x, z) -> chunks.getChunkNow(x, z) == null);
        if (Double.isNaN(t)) {
            return Double.NaN;
        }
        // Back from the padded walk to a fraction of the path itself.
        return length == 0.0 ? 0.0 : Math.max(0.0, Math.min(1.0, (t * padded - MARGIN) / length));
    }

    /**
     * The part of the segment from {@code from} to {@code to} up to {@code t},
     * pulled back by two margins.
     */
    public static Vec3 shortOf(Vec3 from, Vec3 to, double t) {
        double length = from.distanceTo(to);
        if (length == 0.0) {
            return from;
        }
        // Pulls back two margins from the point of entry, so the shortened end stays in the loaded
        // chunk. It never goes back past the start.
        return from.add(to.subtract(from).scale(Math.max(0.0, t - 2 * MARGIN / length)));
    }
}
