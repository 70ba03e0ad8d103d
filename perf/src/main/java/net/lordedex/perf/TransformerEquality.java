package net.lordedex.perf;

import java.util.Objects;
import java.util.Set;

// Equality and hashing for lithostitched transformer functions: the five single-argument functions
// named below compare by class and argument, every other type by identity.
public final class TransformerEquality {
    private static final String PACKAGE = "dev.worldgen.lithostitched.impl.worldgen.densityfunction.";

    /**
     * Compared by exact binary name; a subclass with a different name falls back to identity.
     */
    public static final Set<String> BY_VALUE = Set.of(
            PACKAGE + "FloorDensityFunction",
            PACKAGE + "SinDensityFunction",
            PACKAGE + "CosDensityFunction",
            PACKAGE + "SqrtDensityFunction",
            PACKAGE + "CeilDensityFunction");

    /**
     * Caches the lookup for each class, so the name is only checked once per type.
     */
    private static final ClassValue<Boolean> KNOWN = new ClassValue<>() {
        @Override
        protected Boolean computeValue(Class<?> type) {
            return BY_VALUE.contains(type.getName());
        }
    };

    private TransformerEquality() {
    }

    /**
     * A class outside BY_VALUE returns false, even when it looks like one of the listed functions.
     */
    public static boolean byValue(Class<?> type) {
        return KNOWN.get(type);
    }

    // The class check keeps different functions with equal arguments (sin and cos) apart.
    public static boolean equal(Object self, Object selfArgument, Object other, Object otherArgument) {
        // Identity short cut; it also keeps non-listed types equal to themselves.
        if (self == other) {
            return true;
        }
        return other != null
                && self.getClass() == other.getClass()
                && byValue(self.getClass())
                && Objects.equals(selfArgument, otherArgument);
    }

    // Mixing the class in keeps sin and cos, whose arguments may hash alike, apart.
    public static int hash(Object self, Object argument) {
        // Kept in step with equal: listed types hash by class name and argument, and all others by
        // identity, so equal objects always get the same hash.
        return byValue(self.getClass()) ? 31 * self.getClass().getName().hashCode() + Objects.hashCode(argument) : System.identityHashCode(self);
    }
}
