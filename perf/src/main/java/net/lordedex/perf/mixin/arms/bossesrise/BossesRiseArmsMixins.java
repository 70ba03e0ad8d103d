/*
 * Supplies PatchPlugin with arms_powers, the patch name shared with the cataclysm plugin, and the
 * mod string block_factorys_bosses.
 */
package net.lordedex.perf.mixin.arms.bossesrise;

import net.lordedex.perf.PatchPlugin;

public final class BossesRiseArmsMixins extends PatchPlugin {
    @Override
    protected String patch() {
        return "arms_powers";
    }

    @Override
    protected String mod() {
        return "block_factorys_bosses";
    }
}
