package net.lordedex.perf;

import java.util.function.Predicate;

/** Turns tooltip arguments other than numbers, booleans, strings and components into plain strings. */
public final class TooltipArguments {
    private TooltipArguments() {
    }

    /**
     * Returns the same array when every argument is allowed, so callers may get the caller's array
     * back; null turns into the string "null".
     */
    public static Object[] plain(Object[] arguments, Predicate<Object> component) {
        Object[] safe = arguments;
        // The array is only copied once an argument actually has to be replaced.
        for (int i = 0; i < arguments.length; i++) {
            Object argument = arguments[i];
            if (allowed(argument, component)) {
                continue;
            }
            if (safe == arguments) {
                safe = arguments.clone();
            }
            safe[i] = String.valueOf(argument);
        }
        return safe;
    }

    /**
     * Null never reaches the predicate, so the predicate need not handle null.
     */
    private static boolean allowed(Object argument, Predicate<Object> component) {
        return argument instanceof Number
                || argument instanceof Boolean
                || argument instanceof String
                || (argument != null && component.test(argument));
    }
}
