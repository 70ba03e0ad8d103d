/*
 * Base for kinetic blocks that turn only about the Y axis, so they connect to shafts only on their
 * top and bottom faces.
 */
package net.lordedex.atmos.create;

import com.simibubi.create.content.kinetics.base.KineticBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/** A kinetic block driven by a vertical shaft, from above or below. */
abstract class VerticalKineticBlock extends KineticBlock {

    VerticalKineticBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only UP and DOWN have the Y axis, so no side face ever takes a shaft.
        return face.getAxis() == getRotationAxis(state);
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return Direction.Axis.Y;
    }
}
