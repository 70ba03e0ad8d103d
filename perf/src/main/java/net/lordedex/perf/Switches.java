package net.lordedex.perf;

/**
 * Выключение швов свойством JVM.
 *
 * <p>{@code -Dpolis_perf.off=worldgen,scguns} снимает швы по списку, {@code all} — все.
 * Свойство читается при каждом вызове, ничего не кешируется.
 */
public final class Switches {

    /** Свойство: имена швов или {@code all}, через запятую. */
    public static final String PROPERTY = "polis_perf.off";

    private Switches() {
    }

    /** Снят ли шов по текущему значению свойства. */
    public static boolean off(String patch) {
        // An unset property reads as "", which matches no patch name, so every patch stays on.
        return off(System.getProperty(PROPERTY, ""), patch);
    }

    /** То же, но по готовому списку, а не по свойству. */
    static boolean off(String list, String patch) {
        // Entries are trimmed and compared without regard to case, so " Worldgen" in the list
        // turns off worldgen. "all" anywhere in the list turns off every patch.
        for (String entry : list.split(",")) {
            String name = entry.trim();
            if (name.equalsIgnoreCase(patch) || name.equalsIgnoreCase("all")) {
                return true;
            }
        }
        return false;
    }
}
