/*
 * Checks DfcSkip against the property the build sets: the names are trimmed and a repeated one is
 * kept once, and a class matches only by its whole simple name.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import org.junit.jupiter.api.Test;

/** The build sets {@code -Dpolis_perf.dfc_skip= Memo , Openings,Memo} for the tests. */
class DfcSkipTest {

    @Test
    void namedClassesAreSkippedBySimpleName() {
        assertEquals(Set.of("Memo", "Openings"), DfcSkip.names(), "a repeated name counts once");
        assertTrue(DfcSkip.skips(Memo.class));
        assertTrue(DfcSkip.skips(Memo.class), "asked again");
        // Memos begins with Memo yet is not skipped.
        assertFalse(DfcSkip.skips(Memos.class));
    }
}
