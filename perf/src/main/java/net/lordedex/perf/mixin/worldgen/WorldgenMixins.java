package net.lordedex.perf.mixin.worldgen;

import net.lordedex.perf.PatchPlugin;

/** Worldgen patch set, not tied to any mod. */
public final class WorldgenMixins extends PatchPlugin {
    @Override protected String patch() { return "worldgen"; }
    /**
     * Returning null ties this set to no mod, unlike the other patch sets.
     */
    @Override protected String mod() { return null; }
}
