/*
 * Supplies PatchPlugin with the patch name fishing_loads and the mod string crabbersdelight for
 * this package.
 */
package net.lordedex.perf.mixin.fishing;

import net.lordedex.perf.PatchPlugin;

public final class FishingMixins extends PatchPlugin {
    @Override
    protected String patch() {
        return "fishing_loads";
    }

    @Override
    protected String mod() {
        return "crabbersdelight";
    }
}
