package net.lordedex.atmos.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The lung pump: while it turns, players near it recover from exposure. */
public class LungPumpBlock extends VerticalKineticBlock implements EntityBlock {

    public LungPumpBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The entity comes from the lung-pump type that CreateCompat registers.
        return CreateCompat.LUNG_PUMP_BE.get().create(pos, state);
    }
}
