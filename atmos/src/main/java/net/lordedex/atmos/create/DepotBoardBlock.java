/*
 * Block for the depot board. It creates a DepotBoardBlockEntity, and TrainHauls counts the items
 * in the container directly below that entity.
 */
package net.lordedex.atmos.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The depot board marks an outpost's depot: the container under it. */
public class DepotBoardBlock extends Block implements EntityBlock {

    public DepotBoardBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Uses the type registered in CreateCompat, so this entity is the one TrainHauls finds in
        // the loaded set.
        return CreateCompat.DEPOT_BOARD_BE.get().create(pos, state);
    }
}
