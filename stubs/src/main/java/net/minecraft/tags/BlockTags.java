// Stand-in for Minecraft's BlockTags: only what this project calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> CLIMBABLE = new TagKey<>(ResourceLocation.fromNamespaceAndPath("minecraft", "climbable"));

    private BlockTags() {
    }
}
