package net.lordedex.perf;

/**
 * Finds where a straight line first enters a chunk that a test reports, by
 * walking the chunks it passes in order instead of sampling points along it.
 */
public final class ChunkWalk {

    /** Blocks along one side of a chunk. */
    public static final int CHUNK = 16;

    private ChunkWalk() {
    }

    /** Chunk containing the block coordinate {@code value}. */
    public static int chunkOf(double value) {
        // Floor, not a cast, so negative coordinates land in the chunk below: -1 gives chunk -1,
        // where (int) (-1 / 16.0) would give 0.
        return (int) Math.floor(value / CHUNK);
    }

    /**
     * Fraction of the way from {@code (x0, z0)} to {@code (x1, z1)} at which
     * the line first enters a chunk that is
     * {@linkplain Cell#test(int, int) reported}: 0 when it starts in one, and
     * {@link Double#NaN} when it reaches its last chunk without meeting one.
     */
    public static double enter(double x0, double z0, double x1, double z1, Cell cell) {
        // The walk runs in chunk coordinates; nextX and nextZ are fractions of the whole line at
        // which the next chunk wall on each axis is crossed.
        int cx = chunkOf(x0);
        int cz = chunkOf(z0);
        if (cell.test(cx, cz)) {
            return 0.0;
        }
        int lastX = chunkOf(x1);
        int lastZ = chunkOf(z1);
        // Zero when both ends share a chunk column or row on that axis; that axis is then never
        // stepped.
        int stepX = Integer.signum(lastX - cx);
        int stepZ = Integer.signum(lastZ - cz);

        double dx = Math.abs(x1 - x0);
        double dz = Math.abs(z1 - z0);
        // Fraction of the line spent crossing one whole chunk on this axis. With dx of 64 blocks
        // it is 0.25; infinity keeps a still axis from ever winning.
        double invDx = stepX == 0 ? Double.POSITIVE_INFINITY : CHUNK / dx;
        double invDz = stepZ == 0 ? Double.POSITIVE_INFINITY : CHUNK / dz;
        // Distance to the first wall in the direction of travel, as a fraction. For x0 = 20 moving
        // up, the wall is at 32, so 12 / dx.
        double nextX = stepX == 0
                ? Double.POSITIVE_INFINITY
                : (stepX > 0 ? (cx + 1) * (double) CHUNK - x0 : x0 - cx * (double) CHUNK) / dx;
        double nextZ = stepZ == 0
                ? Double.POSITIVE_INFINITY
                : (stepZ > 0 ? (cz + 1) * (double) CHUNK - z0 : z0 - cz * (double) CHUNK) / dz;

        while (true) {
            // Reaching the end chunk without a reported one ends the walk; the last chunk itself
            // was already tested when it was entered.
            if (cx == lastX && cz == lastZ) {
                return Double.NaN;
            }
            // Once one axis has reached its last chunk, step along the other
            // only; otherwise cross whichever wall comes first, and on an exact
            // corner step both ways, asking about both side chunks first.
            boolean stepsX;
            boolean stepsZ;
            if (cz == lastZ) {
                stepsX = true;
                stepsZ = false;
            } else if (cx == lastX) {
                stepsX = false;
                stepsZ = true;
            } else {
                stepsX = nextX <= nextZ;
                stepsZ = nextZ <= nextX;
            }
            // Rounding can push the crossing slightly outside 0..1, so it is kept in range.
            double at = clamp(stepsX ? nextX : nextZ);
            // On a diagonal corner the line only grazes the two side chunks, but they are still
            // treated as entered there.
            if (stepsX && stepsZ && (cell.test(cx + stepX, cz) || cell.test(cx, cz + stepZ))) {
                return at;
            }
            if (stepsX) {
                cx += stepX;
                nextX += invDx;
            }
            if (stepsZ) {
                cz += stepZ;
                nextZ += invDz;
            }
            if (cell.test(cx, cz)) {
                return at;
            }
        }
    }

    private static double clamp(double t) {
        // NaN passes through max and min unchanged.
        return Math.max(0.0, Math.min(1.0, t));
    }

    /** Answers about one chunk, by its chunk coordinates. */
    @FunctionalInterface
    public interface Cell {
        boolean test(int chunkX, int chunkZ);
    }
}
