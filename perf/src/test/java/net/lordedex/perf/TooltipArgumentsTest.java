/*
 * Checks TooltipArguments.plain. An array the game accepts comes back as the same object. A
 * refused argument becomes its string form, and null becomes "null" without ever reaching the
 * predicate; both go into a new array.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class TooltipArgumentsTest {

    @Test
    void onlyArgumentsTheGameRefusesAreTurnedToText() {
        Object component = new Object();
        Object[] allowed = {1, 2.5, true, "text", component};
        assertSame(allowed, TooltipArguments.plain(allowed, argument -> argument == component));

        Object[] refused = {Locale.UK, null, 3};
        Object[] plain = TooltipArguments.plain(refused, argument -> {
            if (argument == null) {
                throw new AssertionError("null reached the predicate");
            }
            return false;
        });
        // Locale.UK prints as en_GB, and the number 3 is kept even though the predicate refuses
        // everything.
        assertArrayEquals(new Object[] {"en_GB", "null", 3}, plain);
        assertArrayEquals(new Object[] {Locale.UK, null, 3}, refused, "the caller's array is left alone");
    }
}
