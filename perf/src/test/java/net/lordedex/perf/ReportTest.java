/*
 * Drives the mod's start-up report. Each test picks the loaded mods and any switched-off patches,
 * then posts a server start and stop on NeoForge's bus. It then searches what was printed to
 * System.err for one line per patch, reading applied, NOT applied with the missing targets,
 * switched off, or not installed.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforgespi.language.IModFileInfo;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ReportTest {

    static {
        // Builds the mod once when the class loads, before any test posts an event, so whatever it
        // registers on construction is in place.
        new PolisPerf();
    }

    @AfterEach
    void clear() {
        // Switches and the loaded mod list are global, so both are reset after every test to keep
        // one test's choices out of the next.
        System.clearProperty(Switches.PROPERTY);
        LoadingModList.of(Map.of());
    }

    /** What the mod logs for a server's start and stop, with these mods loaded. */
    private static String served(String... mods) {
        Map<String, IModFileInfo> loaded = new LinkedHashMap<>();
        for (String mod : mods) {
            loaded.put(mod, () -> path -> null);
        }
        LoadingModList.of(loaded);
        // The real stderr is kept so the finally block can restore it even if a listener throws.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            MinecraftServer server = new MinecraftServer();
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
            NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        } finally {
            System.setErr(err);
        }
        // Decoded as UTF-8, the same charset the capturing PrintStream encodes with.
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void has(String log, String line) {
        // A substring match, so a line may carry more after the expected text, such as the
        // property hint after switched off.
        assertTrue(log.contains(line), () -> "no line \"" + line + "\" in\n" + log);
    }

    @Test
    void eachPatchReportsInstalledMissingOrSwitchedOff() {
        // Only the Lootr save patch is off, and Spartan Shields is not among the loaded mods, so
        // its patch must say it is not installed.
        System.setProperty(Switches.PROPERTY, "lootr_save");
        String log = served("scguns", "lootr", "soundattract");
        has(log, "column heights: not asked");
        has(log, "Scorched Guns rounds never load a chunk: NOT applied to rayTraceBlocks, the base round's "
                + "water trace, the lightning round's water trace, the shot ball's trace");
        has(log, "Lootr saves only what changed: switched off (-Dpolis_perf.off)");
        has(log, "Spartan Shields' powered shield tooltip hands the game only text it accepts: "
                + "Spartan Shields not installed - nothing to patch");
        // FovEvents here is a test class that declares the handler, as the patched class would.
        has(log, "SoundAttract adds nothing to a blow from a mob's blind side: applied");
        has(log, "a column's height is worked out once a generator: NOT applied");
        has(log, "density-function records hash once: NOT applied to 8 of 8 records");
        has(log, "villager trades withhold #everdawn:no_trade: applied");
    }

    @Test
    void patchesOfTwoModsNameWhichOneIsThere() {
        String log = served("mutantmonsters", "block_factorys_bosses", "cataclysm");
        has(log, "armour casts nothing: NOT applied to the skeleton armour's boost, the skeleton armour's bow");
        has(log, "kept arms cast nothing: NOT applied to the Infernal Forge's fire, the Monstrous Helm's burst, "
                + "the dragon bones' effects, the dragon bones' answer to a blow");
        // Set after the first served call, so it affects only the second call, which loads no mods
        // yet must still report the switch.
        System.setProperty(Switches.PROPERTY, "armour_powers");
        has(served(), "armour casts nothing: switched off");
    }
}
