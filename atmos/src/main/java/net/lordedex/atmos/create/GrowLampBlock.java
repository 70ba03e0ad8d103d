/*
 * A kinetic block turned by a vertical shaft, with a LIT block state. GrowLampBlockEntity sets LIT
 * from its rotation speed. light(state) maps LIT to a light level of 15 or 0.
 */
package net.lordedex.atmos.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** The grow lamp: lit while it turns. */
public class GrowLampBlock extends VerticalKineticBlock implements EntityBlock {

    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    private static final int LIGHT = 15;

    public GrowLampBlock(Properties properties) {
        super(properties);
        // Starts unlit, so a newly placed lamp gives no light until its block entity sees a speed
        // change.
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT must be in the state definition, because setValue on a property the block lacks
        // throws.
        builder.add(LIT);
    }

    public static int light(BlockState state) {
        // Lit gives full light, 15; unlit gives 0.
        return state.getValue(LIT) ? LIGHT : 0;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return CreateCompat.GROW_LAMP_BE.get().create(pos, state);
    }
}
