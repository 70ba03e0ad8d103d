/*
 * Exposes a transformer's single density-function argument through one accessor.
 */
package net.lordedex.perf;

import net.minecraft.world.level.levelgen.DensityFunction;

public interface TransformerArgument {
    DensityFunction polisPerfArgument();
}
