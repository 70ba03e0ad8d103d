// Stand-in for Minecraft's Heightmap: the two world-generation types this project asks about.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * WORLD_SURFACE_WG here treats only Blocks.AIR as air; the game also passes over cave and void
 * air.
 */
public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(state -> !state.is(Blocks.AIR)),
        OCEAN_FLOOR_WG(BlockState::blocksMotion);

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) {
            this.opaque = opaque;
        }

        public Predicate<BlockState> isOpaque() {
            return opaque;
        }
    }
}
