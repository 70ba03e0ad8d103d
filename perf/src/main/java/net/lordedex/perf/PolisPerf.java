package net.lordedex.perf;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

/**
 * Mod entry point: registers the reports on the NeoForge event bus.
 */
@Mod(PolisPerf.MOD_ID)
public final class PolisPerf {

    public static final String MOD_ID = "polis_perf";

    public PolisPerf() {
        // Report the counters when the server stops, and the memos once it has started.
        NeoForge.EVENT_BUS.addListener((ServerStoppingEvent event) -> Report.log());
        NeoForge.EVENT_BUS.addListener((ServerStartedEvent event) -> Report.memos());
        Trades.listen(NeoForge.EVENT_BUS);
    }
}
