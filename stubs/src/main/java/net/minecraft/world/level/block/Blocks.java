// Stand-in for Minecraft's Blocks: the few vanilla blocks that the examples build with.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Each block here is a plain Block, while the game's air, water and ladder have their own block
 * classes and behaviour.
 */
public final class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of().noCollission().replaceable());
    public static final Block STONE = register("stone", BlockBehaviour.Properties.of());
    public static final Block WATER = register("water", BlockBehaviour.Properties.of().noCollission().liquid().replaceable());
    public static final Block LADDER = register("ladder", BlockBehaviour.Properties.of().noCollission());

    private Blocks() {
    }

    private static Block register(String name, BlockBehaviour.Properties properties) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", name),
                new Block(properties));
    }
}
