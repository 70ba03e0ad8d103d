/*
 * Supplies PatchPlugin with the patch name height_memo; unlike the other plugins here, its mod()
 * returns null.
 */
package net.lordedex.perf.mixin.heights;

import net.lordedex.perf.PatchPlugin;

public final class HeightMemoMixins extends PatchPlugin {
    @Override
    protected String patch() {
        return "height_memo";
    }

    @Override
    protected String mod() {
        return null;
    }
}
