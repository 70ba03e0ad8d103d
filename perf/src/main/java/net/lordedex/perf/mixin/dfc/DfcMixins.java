/*
 * Supplies PatchPlugin with the patch name dfc_bindings and the mod string c2me_opts_dfc for this
 * package.
 */
package net.lordedex.perf.mixin.dfc;

import net.lordedex.perf.PatchPlugin;

public final class DfcMixins extends PatchPlugin {
    @Override
    protected String patch() {
        return "dfc_bindings";
    }

    @Override
    protected String mod() {
        return "c2me_opts_dfc";
    }
}
