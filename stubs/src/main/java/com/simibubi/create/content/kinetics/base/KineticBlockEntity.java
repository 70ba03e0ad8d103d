// Stand-in for Create's KineticBlockEntity: the speed the kinetic network gives a block, and the news of a change.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
    private float speed;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getSpeed() {
        return speed;
    }

    /** Sets the speed, as the network does when it is driven; a changed speed is told to the block entity. */
    public void setSpeed(float newSpeed) {
        float previous = speed;
        speed = newSpeed;
        if (previous != newSpeed) {
            onSpeedChanged(previous);
        }
    }

    public void onSpeedChanged(float previousSpeed) {
    }
}
