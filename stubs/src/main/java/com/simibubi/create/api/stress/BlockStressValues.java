// Stand-in for Create's BlockStressValues: each block's stress impact per rpm, asked of its supplier each time.
package com.simibubi.create.api.stress;

import java.util.function.DoubleSupplier;

import com.simibubi.create.api.registry.SimpleRegistry;

import net.minecraft.world.level.block.Block;

public final class BlockStressValues {
    public static final SimpleRegistry<Block, DoubleSupplier> IMPACTS = SimpleRegistry.create();

    private BlockStressValues() {
    }

    public static double getImpact(Block block) {
        DoubleSupplier impact = IMPACTS.get(block);
        return impact == null ? 0 : impact.getAsDouble();
    }
}
