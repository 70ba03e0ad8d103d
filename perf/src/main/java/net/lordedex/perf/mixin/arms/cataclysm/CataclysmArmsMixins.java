/*
 * Supplies PatchPlugin with the arms_powers patch name and the cataclysm mod string for this
 * package.
 */
package net.lordedex.perf.mixin.arms.cataclysm;

import net.lordedex.perf.PatchPlugin;

public final class CataclysmArmsMixins extends PatchPlugin {
    @Override
    protected String patch() {
        return "arms_powers";
    }

    @Override
    protected String mod() {
        return "cataclysm";
    }
}
