package net.lordedex.perf;

import com.mojang.logging.LogUtils;

import java.util.concurrent.atomic.LongAdder;

import org.slf4j.Logger;

/**
 * Shared settings and counters for the memos of terrain-height answers.
 */
public final class Memos {

    /** 2^18 entries. */
    public static final int HEIGHT_BITS = 18;

    public static final LongAdder HEIGHT_HITS = new LongAdder();
    public static final LongAdder HEIGHT_MISSES = new LongAdder();

    /**
     * Whether to ask Minecraft for every height the memo stands in for and
     * count where it differs. Set with {@code -Dpolis_perf.verify_memos}.
     */
    public static final boolean VERIFY = Boolean.getBoolean("polis_perf.verify_memos");

    public static final LongAdder VERIFIED = new LongAdder();
    public static final LongAdder DISAGREED = new LongAdder();
    private static final Logger LOG = LogUtils.getLogger();

    /** Counts a disagreement, logging only the first 40. */
    public static void disagreed(String what) {
        DISAGREED.increment();
        // sum() is not atomic with increment(), so under contention a few more than 40 may be
        // logged.
        if (DISAGREED.sum() <= 40) {
            LOG.warn("[polis_perf] memo disagreed: {}", what);
        }
    }

    private Memos() {
    }

    /** A column of the world as one key. */
    public static long column(int x, int z) {
        // x goes in the high 32 bits and z in the low 32. z is masked so a negative z cannot
        // sign-extend into x; column(1, -1) is 0x1FFFFFFFF.
        return (long) x << 32 | (z & 0xFFFFFFFFL);
    }

    /**
     * A vertical slice of a column as one int: the type in the low 4 bits,
     * then 12 bits each of the minimum Y and the height.
     */
    public static int span(int type, int minY, int height) {
        // Values are wrapped to their widths, so a minY below 0 or above 4095 does not fit
        // exactly; the height field starts at bit 16.
        return type & 0xF | (minY & 0xFFF) << 4 | (height & 0xFFF) << 16;
    }
}
