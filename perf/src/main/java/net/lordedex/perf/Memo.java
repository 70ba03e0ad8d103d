package net.lordedex.perf;

import java.util.concurrent.atomic.LongAdder;

/**
 * A bounded cache of computed values: a slot is overwritten by whatever
 * collides there, so an entry that goes cold leaves on its own and nothing
 * grows without bound.
 *
 * <p>Each slot holds its whole key, and the key is compared in full on lookup.
 * A collision therefore costs a recomputation and never the wrong answer.
 *
 * <p>Entries are immutable, so a slot read from another thread sees either a
 * whole entry or none. The counters aggregate over the process lifetime.
 */
public final class Memo<V> {

    private static final class Entry<V> {
        final long key;
        final Object scope;
        final int extra;
        final V value;

        Entry(long key, Object scope, int extra, V value) {
            this.key = key;
            this.scope = scope;
            this.extra = extra;
            this.value = value;
        }
    }

    /**
     * Typed as Object[] because a generic Entry<V>[] cannot be created; a null slot counts as
     * empty.
     */
    private final Object[] slots;
    private final int mask;
    private final LongAdder hits;
    private final LongAdder misses;

    /**
     * hits and misses are shared adders, so several memos can count into one pair. bits must be
     * between 0 and 30, or the table size overflows.
     */
    public Memo(int bits, LongAdder hits, LongAdder misses) {
        this.slots = new Object[1 << bits];
        this.mask = (1 << bits) - 1;
        this.hits = hits;
        this.misses = misses;
    }

    /**
     * The value stored for this exact {@code (key, scope, extra)}, or
     * {@code null} after counting a miss.
     *
     * <p>{@code scope} is compared by reference.
     */
    public V get(long key, Object scope, int extra) {
        Object slot = slots[index(key, extra)];
        // All three parts are checked, so a slot shared by two keys gives a miss, never another
        // key's value.
        if (slot instanceof Entry<?> entry
                && entry.key == key
                && entry.scope == scope
                && entry.extra == extra) {
            hits.increment();
            @SuppressWarnings("unchecked")
            V value = (V) entry.value;
            return value;
        }
        misses.increment();
        return null;
    }

    public void put(long key, Object scope, int extra, V value) {
        // Overwrites the slot without checking it, so the newest entry always wins.
        slots[index(key, extra)] = new Entry<>(key, scope, extra, value);
    }

    /** Slot for a key and extra: a 64-bit multiply-xor mix of both, masked to the table. */
    private int index(long key, int extra) {
        long h = (key ^ (extra * 0x9E3779B97F4A7C15L)) * 0xBF58476D1CE4E5B9L;
        h ^= h >>> 31;
        // Only the low bits of the mixed value are kept; the xor-shift above brings the high bits
        // down into them.
        return (int) h & mask;
    }

    /** Hits and misses, rendered for a log line. */
    public static String said(LongAdder hits, LongAdder misses) {
        long h = hits.sum();
        long asked = h + misses.sum();
        return asked == 0
                ? "not asked"
                : String.format("%,d asked, %.1f%% from memory", asked, 100.0 * h / asked);
    }
}
