/*
 * Keeps the lamp's LIT state in step with its rotation. On the server, each speed change rewrites
 * the block state: any non-zero speed, in either direction, lights the lamp, and zero speed turns
 * it off.
 */
package net.lordedex.atmos.create;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Lights its lamp while it turns. */
public class GrowLampBlockEntity extends KineticBlockEntity {

    public GrowLampBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void onSpeedChanged(float previousSpeed) {
        super.onSpeedChanged(previousSpeed);
        // Only the server writes the state. UPDATE_ALL sends the new state to clients and notifies
        // neighbours.
        if (level != null && !level.isClientSide()) {
            level.setBlock(worldPosition, getBlockState().setValue(GrowLampBlock.LIT, getSpeed() != 0), Block.UPDATE_ALL);
        }
    }
}
