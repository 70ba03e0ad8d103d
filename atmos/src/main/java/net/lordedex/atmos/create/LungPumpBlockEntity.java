package net.lordedex.atmos.create;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** The lung pump: players near a turning pump recover from exposure. */
public class LungPumpBlockEntity extends KineticBlockEntity {

    /** How near a player must stand to a pump, in blocks. */
    public static final double REACH = 8.0;
    /** The recovery a turning pump gives, whatever its speed. */
    public static final double RECOVERY = 0.05;

    /**
     * Pumps on both sides are added, and the level check below keeps each side to its own.
     */
    private static final Set<LungPumpBlockEntity> LOADED = ConcurrentHashMap.newKeySet();

    public LungPumpBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        LOADED.add(this);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        LOADED.remove(this);
    }

    /** {@link #RECOVERY} while a pump within {@link #REACH} in the player's level is turning, else 0. */
    public static double recovery(Player player) {
        for (LungPumpBlockEntity pump : LOADED) {
            // Comparing squared distances is measured from the block's centre and needs no square
            // root.
            if (pump.getLevel() == player.level() && pump.getSpeed() != 0
                    && pump.getBlockPos().getCenter().distanceToSqr(player.position()) <= REACH * REACH) {
                // The first turning pump in reach decides, so several pumps never add up.
                return RECOVERY;
            }
        }
        return 0;
    }
}
