package net.lordedex.atmos.air;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ToDoubleFunction;

import net.minecraft.world.entity.player.Player;

/** What lets a player recover from exposure, each factor registered by what supplies it. */
public final class ExposureFactors {

    /**
     * A copy-on-write list, so a factor can be registered while recovery() is iterating.
     */
    private static final List<ToDoubleFunction<Player>> RECOVERY = new CopyOnWriteArrayList<>();

    private ExposureFactors() {}

    public static void registerRecovery(ToDoubleFunction<Player> factor) {
        RECOVERY.add(factor);
    }

    /** The player's recovery rate: the sum of every registered factor. */
    public static double recovery(Player player) {
        // With no factors registered the rate is 0, and a factor registered twice counts twice.
        double sum = 0;
        for (ToDoubleFunction<Player> factor : RECOVERY) {
            sum += factor.applyAsDouble(player);
        }
        return sum;
    }
}
