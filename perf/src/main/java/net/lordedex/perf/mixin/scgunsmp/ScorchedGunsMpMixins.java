package net.lordedex.perf.mixin.scgunsmp;

import net.lordedex.perf.PatchPlugin;

/** The scguns_mp patch set for Scorched Guns. */
public final class ScorchedGunsMpMixins extends PatchPlugin {
    /**
     * Shares the scguns mod id with the scguns set but is registered under its own patch name.
     */
    @Override protected String patch() { return "scguns_mp"; }
    /**
     * Applies only when the scguns mod is present.
     */
    @Override protected String mod() { return "scguns"; }
}
