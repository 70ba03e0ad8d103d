/*
 * Block side of the barometer. It creates the barometer's block entity, and on the server it gives
 * that entity a ticker that calls tick() each game tick.
 */
package net.lordedex.atmos.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** The barometer: reads the air pressure where it stands. */
public class BarometerBlock extends Block implements EntityBlock {

    public BarometerBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Uses the block entity type registered in CreateCompat, so the entity matches the type
        // checked in getTicker.
        return CreateCompat.BAROMETER_BE.get().create(pos, state);
    }

    /** Only the server reads; the client is sent the reading. */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns no ticker on the client, or when the type is not the barometer's. This
        // guarantees the cast below only ever receives a BarometerBlockEntity.
        return level.isClientSide() || type != CreateCompat.BAROMETER_BE.get() ? null
                : (tickLevel, pos, tickState, barometer) -> ((BarometerBlockEntity) barometer).tick();
    }
}
