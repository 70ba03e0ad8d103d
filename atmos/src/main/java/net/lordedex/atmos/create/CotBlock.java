package net.lordedex.atmos.create;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.event.entity.player.CanContinueSleepingEvent;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;

/** A cot: a bed for a rest by day, which ends at nightfall. */
public class CotBlock extends BedBlock {

    /** The time of day at which a day's rest ends. */
    public static final long NIGHTFALL = 13000L;
    /**
     * One full day-night cycle in ticks.
     */
    private static final long DAY = 24000L;

    public CotBlock(Properties properties) {
        super(DyeColor.BROWN, properties);
    }

    /** The game refuses beds by day, so a cot lays the player down itself and tells the level, as a bed does. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only on the server and by day. At night, and on the client, it acts as a plain bed.
        if (!level.isClientSide() && level.isDay()) {
            player.startSleeping(pos);
            ((ServerLevel) level).updateSleepingPlayerList();
            return InteractionResult.SUCCESS;
        }
        return super.useWithoutItem(state, level, pos, player, hit);
    }

    /** A player in a cot sleeps on when the only problem is that it is day. */
    public static void onContinueSleeping(CanContinueSleepingEvent event) {
        // Only day-time wake-ups in a cot are overridden; any other problem still wakes the
        // player.
        if (event.getProblem() == Player.BedSleepingProblem.NOT_POSSIBLE_NOW && inCot(event.getEntity())) {
            event.setContinueSleeping(true);
        }
    }

    /** A rest by day in cots ends at the next nightfall rather than the next morning. */
    public static void onSleepFinished(SleepFinishedTimeEvent event) {
        // A rest that finishes at night keeps the game's usual morning.
        if (!(event.getLevel() instanceof ServerLevel level) || !level.isDay()) {
            return;
        }
        List<ServerPlayer> sleepers = level.players().stream().filter(Player::isSleeping).toList();
        // This needs at least one sleeper, all of them in cots. One sleeper in a bed leaves the
        // usual time.
        if (!sleepers.isEmpty() && sleepers.stream().allMatch(CotBlock::inCot)) {
            long time = level.getDayTime();
            // This is the start of today plus nightfall. Example: day time 30000 gives 30000 −
            // 6000 + 13000 = 37000.
            event.setTimeAddition(time - time % DAY + NIGHTFALL);
        }
    }

    private static boolean inCot(LivingEntity sleeper) {
        // A sleeper with no sleeping position is not in a cot.
        return sleeper.getSleepingPos()
                .map(pos -> sleeper.level().getBlockState(pos).getBlock() instanceof CotBlock)
                .orElse(false);
    }
}
