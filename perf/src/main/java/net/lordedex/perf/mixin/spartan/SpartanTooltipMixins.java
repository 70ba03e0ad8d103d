package net.lordedex.perf.mixin.spartan;

import net.lordedex.perf.PatchPlugin;

/** Tooltip patch set for Spartan Shields. */
public final class SpartanTooltipMixins extends PatchPlugin {
    /**
     * The patch name this set is registered under.
     */
    @Override protected String patch() { return "spartan_tooltip"; }
    /**
     * Applies only when the spartanshields mod is present.
     */
    @Override protected String mod() { return "spartanshields"; }
}
