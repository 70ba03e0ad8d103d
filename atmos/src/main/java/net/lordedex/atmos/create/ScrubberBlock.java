package net.lordedex.atmos.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The scrubber: a kinetic block whose stress impact follows the seal settings. */
public class ScrubberBlock extends VerticalKineticBlock implements EntityBlock {

    public ScrubberBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The entity comes from the scrubber type that CreateCompat registers.
        return CreateCompat.SCRUBBER_BE.get().create(pos, state);
    }
}
