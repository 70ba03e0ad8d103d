/*
 * Supplies PatchPlugin with armour_powers, the patch name the born_in_chaos_v1 plugin also
 * returns, and the mod string mutantmonsters.
 */
package net.lordedex.perf.mixin.armour.mutant;

import net.lordedex.perf.PatchPlugin;

public final class MutantArmourMixins extends PatchPlugin {
    @Override
    protected String patch() {
        return "armour_powers";
    }

    @Override
    protected String mod() {
        return "mutantmonsters";
    }
}
