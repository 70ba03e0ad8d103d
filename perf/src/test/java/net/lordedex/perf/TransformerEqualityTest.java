/*
 * Checks TransformerEquality. Listed density functions, such as the sine and cosine ones, are
 * expected to be equal when both class and argument match, and their hashes must then agree. Any
 * other object is compared by identity and hashed with System.identityHashCode.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.worldgen.lithostitched.impl.worldgen.densityfunction.CosDensityFunction;
import dev.worldgen.lithostitched.impl.worldgen.densityfunction.SinDensityFunction;

import org.junit.jupiter.api.Test;

class TransformerEqualityTest {

    @Test
    void listedFunctionsCompareByClassAndArgumentOthersByIdentity() {
        var sin = new SinDensityFunction("x");
        var sinAgain = new SinDensityFunction("x");
        var cos = new CosDensityFunction("x");
        assertTrue(TransformerEquality.equal(sin, "x", sinAgain, "x"));
        assertEquals(TransformerEquality.hash(sin, "x"), TransformerEquality.hash(sinAgain, "x"));
        assertFalse(TransformerEquality.equal(sin, "x", cos, "x"));
        assertNotEquals(TransformerEquality.hash(sin, "x"), TransformerEquality.hash(cos, "x"));
        // The same class with a different argument is unequal, and a null other side yields false
        // rather than throwing.
        assertFalse(TransformerEquality.equal(sin, "x", sinAgain, "y"));
        assertFalse(TransformerEquality.equal(sin, "x", null, null));

        Object plain = new Object();
        Object plainAgain = new Object();
        // Two plain Objects with the same argument stay unequal; only the very same instance
        // matches.
        assertFalse(TransformerEquality.equal(plain, "x", plainAgain, "x"));
        assertTrue(TransformerEquality.equal(plain, "x", plain, "x"));
        assertEquals(System.identityHashCode(plain), TransformerEquality.hash(plain, "x"));
    }
}
