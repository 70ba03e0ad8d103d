package net.lordedex.perf;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * Names the density function classes C2ME's compiler is <em>not</em> to compile, for experiments.
 */
public final class DfcSkip {

    private static final Logger LOG = LogUtils.getLogger();

    /** Names skipped when the property is absent: none, so every class is compiled. */
    public static final List<String> SKIPPED = List.of();

    public static final String PROPERTY = "polis_perf.dfc_skip";

    /**
     * Read once when the class loads, so a later change to the property has no effect.
     */
    private static final Set<String> NAMES = asked();

    /** Class names already reported, so each decision is logged once. */
    private static final Set<String> SAID = ConcurrentHashMap.newKeySet();

    private DfcSkip() {
    }

    /**
     * The property: absent runs the default set, present replaces it whether
     * it names anything or not.
     *
     * <p>The value is a comma-separated list of simple class names, spaces
     * around the commas ignored.
     */
    private static Set<String> asked() {
        var asked = System.getProperty(PROPERTY);
        if (asked == null) {
            // SKIPPED is empty, so without the property nothing is skipped.
            return Set.copyOf(SKIPPED);
        }
        // A blank value gives an empty set, which means the property overrides the default and
        // skips nothing. A repeated name counts once.
        return Set.copyOf(List.of(asked.isBlank() ? new String[0] : asked.trim().split("\\s*,\\s*")));
    }

    /**
     * Whether {@code type} is left out, by its simple name.
     *
     * <p>Logs the decision the first time each class comes up; compiled
     * classes are logged only from the {@code dev.worldgen.} packages.
     */
    public static boolean skips(Class<?> type) {
        // Matched on the simple name, so classes in different packages that share a simple name
        // are skipped together.
        if (NAMES.contains(type.getSimpleName())) {
            if (SAID.add(type.getName())) {
                LOG.info("[polis_perf] C2ME is given no binding for {}", type.getName());
            }
            return true;
        }
        // The "+" key is added for every compiled class, even though only the dev.worldgen. ones
        // are logged.
        if (SAID.add("+" + type.getName()) && type.getName().startsWith("dev.worldgen.")) {
            LOG.info("[polis_perf] C2ME compiles {}", type.getName());
        }
        return false;
    }

    /** The names left out, in effect. */
    public static Set<String> names() {
        return NAMES;
    }
}
