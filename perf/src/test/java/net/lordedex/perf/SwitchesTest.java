/*
 * Pins down how patches are switched off. Switches.off matches whole, trimmed, case-blind entries
 * of a comma list, with all covering everything, and it reads the system property afresh on each
 * call. PatchPlugin applies a mixin only while its patch is on and while its mod, if it names one,
 * is loading.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.neoforged.fml.loading.LoadingModList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SwitchesTest {

    @AfterEach
    void clear() {
        System.clearProperty(Switches.PROPERTY);
        LoadingModList.of(Map.of());
    }

    @Test
    void listEntriesAreTrimmedCaseBlindAndAllTurnsEverythingOff() {
        assertTrue(Switches.off("scguns, Worldgen ", "worldgen"));
        assertTrue(Switches.off("lootr,ALL", "worldgen"));
        // Entries match whole names only, so scguns_mp does not switch off scguns.
        assertFalse(Switches.off("scguns_mp", "scguns"));
        assertFalse(Switches.off("", "scguns"));
    }

    @Test
    void thePropertyIsReadAtEachCall() {
        assertFalse(Switches.off("scguns"));
        System.setProperty(Switches.PROPERTY, "scguns");
        assertTrue(Switches.off("scguns"));
    }

    /**
     * An anonymous PatchPlugin with a fixed patch name and mod id.
     */
    private static PatchPlugin plugin(String patch, String mod) {
        return new PatchPlugin() {
            @Override
            protected String patch() {
                return patch;
            }

            @Override
            protected String mod() {
                return mod;
            }
        };
    }

    @Test
    void aPatchSetAppliesWhileOnAndItsModIsLoading() {
        PatchPlugin scguns = plugin("scguns", "scguns");
        // A null mod id stands for a patch that needs no mod loaded.
        PatchPlugin worldgen = plugin("worldgen", null);
        LoadingModList.of(Map.of());
        assertFalse(scguns.shouldApplyMixin("target", "mixin"), "mod not loading");
        assertTrue(worldgen.shouldApplyMixin("target", "mixin"), "needs no mod");

        LoadingModList.of(Map.of("scguns", () -> path -> null));
        assertTrue(scguns.shouldApplyMixin("target", "mixin"));
        // Both names in one property value turn off both plugins, even with scguns loading.
        System.setProperty(Switches.PROPERTY, "scguns,worldgen");
        assertFalse(scguns.shouldApplyMixin("target", "mixin"));
        assertFalse(worldgen.shouldApplyMixin("target", "mixin"));
    }
}
