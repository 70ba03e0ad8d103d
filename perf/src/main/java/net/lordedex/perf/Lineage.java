package net.lordedex.perf;

/**
 * Tells whether a class descends from one named by its fully qualified name,
 * walking superclasses only.
 */
public final class Lineage {

    private Lineage() {
    }

    public static boolean descends(Class<?> type, String name) {
        // Interfaces are not checked; a class that only implements the named type does not count.
        for (var step = type; step != null; step = step.getSuperclass()) {
            if (step.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
