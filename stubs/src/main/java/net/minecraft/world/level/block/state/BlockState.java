// Stand-in for Minecraft's BlockState: a block in one of its states.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block owner;

    public BlockState(Block owner) {
        this.owner = owner;
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.getTag(tag).map(blocks -> blocks.contains(owner)).orElse(false);
    }

    public boolean blocksMotion() {
        return owner.properties().hasCollision;
    }

    public FluidState getFluidState() {
        return owner.properties().liquid ? FluidState.SOURCE : FluidState.EMPTY;
    }
}
