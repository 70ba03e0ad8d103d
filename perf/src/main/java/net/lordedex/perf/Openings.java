package net.lordedex.perf;

import java.util.List;
import java.util.UUID;

/**
 * The player whose view of Lootr opener lists is being written on this
 * thread, and the screening of those lists.
 */
public final class Openings {

    private Openings() {
    }

    /**
     * A one-element list of {@code kept} if {@code openers} holds an equal
     * element, otherwise empty; empty also when either is {@code null}.
     */
    public static <T> List<T> onlyMine(List<T> openers, T kept) {
        if (openers == null || kept == null) {
            return List.of();
        }
        for (var opener : openers) {
            // kept.equals is called so that null elements in the list cause no error.
            if (kept.equals(opener)) {
                return List.of(kept);
            }
        }
        return List.of();
    }

    /**
     * One reader per thread, so concurrent writers each keep their own view. A caller that sets it
     * has to clear it, or it carries over to the thread's next task.
     */
    private static final ThreadLocal<UUID> READER = new ThreadLocal<>();

    public static UUID reader() {
        return READER.get();
    }

    /** Sets this thread's reader; {@code null} clears it. */
    public static void reader(UUID player) {
        if (player == null) {
            READER.remove();
        } else {
            READER.set(player);
        }
    }
}
