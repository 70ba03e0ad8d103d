/*
 * Supplies PatchPlugin with the patch name armour_powers and the mod string born_in_chaos_v1 for
 * this package.
 */
package net.lordedex.perf.mixin.armour.bic;

import net.lordedex.perf.PatchPlugin;

public final class BornInChaosArmourMixins extends PatchPlugin {
    @Override
    protected String patch() {
        return "armour_powers";
    }

    @Override
    protected String mod() {
        return "born_in_chaos_v1";
    }
}
