// Stand-in for Minecraft's BlockItem: an item that places its block against the face used.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Always places the default state beside the clicked face; Minecraft's can replace the
        // clicked block and picks a placement state.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        if (!context.getLevel().getBlockState(pos).canBeReplaced()) {
            return InteractionResult.FAIL;
        }
        context.getLevel().setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public String getDescriptionId() {
        var id = BuiltInRegistries.BLOCK.getKey(block);
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
