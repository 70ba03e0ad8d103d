// Stand-in for Minecraft's BedBlock: a bed of one colour that lays its user down by night, telling the level, and refuses by day.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BedBlock extends Block {
    private final DyeColor color;

    public BedBlock(DyeColor color, Properties properties) {
        super(properties);
        this.color = color;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
            BlockHitResult hit) {
        if (level.isClientSide()) {
            return InteractionResult.CONSUME;
        }
        // Only daylight refuses here; Minecraft also checks monsters, distance and occupancy.
        if (level.isDay()) {
            return InteractionResult.FAIL;
        }
        player.startSleeping(pos);
        ((ServerLevel) level).updateSleepingPlayerList();
        return InteractionResult.SUCCESS;
    }
}
