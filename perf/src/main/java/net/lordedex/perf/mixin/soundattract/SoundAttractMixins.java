package net.lordedex.perf.mixin.soundattract;

import net.lordedex.perf.PatchPlugin;

/** The blind_side patch set for Sound Attract. */
public final class SoundAttractMixins extends PatchPlugin {
    /**
     * The patch name this set is registered under.
     */
    @Override protected String patch() { return "blind_side"; }
    /**
     * Applies only when the soundattract mod is present.
     */
    @Override protected String mod() { return "soundattract"; }
}
