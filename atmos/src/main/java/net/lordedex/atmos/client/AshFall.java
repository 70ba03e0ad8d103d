package net.lordedex.atmos.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/** Over a blind layer ash falls round the player, more for each layer past the blind one. */
public final class AshFall {

    /**
     * Example: on the blind layer 2 flakes fall per tick, and two layers past it 2 + 2 × 2 = 6
     * fall.
     */
    private static final int ASH_ON_BLIND_LAYER = 2;
    private static final int ASH_PER_LAYER_PAST = 2;
    /** How far round the player the ash falls, in blocks. */
    private static final double SPREAD = 8.0;

    private AshFall() {}

    public static void onClientTick(ClientTickEvent.Post event) {
        Player player = Minecraft.getInstance().player;
        ClientLevel level = Minecraft.getInstance().level;
        if (player == null || level == null) {
            return;
        }
        int past = ToolLooks.layersPastBlind(player);
        RandomSource random = level.getRandom();
        // A negative past means the player is above the blind layer, so no ash falls.
        for (int i = 0; past >= 0 && i < ASH_ON_BLIND_LAYER + ASH_PER_LAYER_PAST * past; i++) {
            // Flakes spawn within 8 blocks on x and z, up to 8 blocks above the feet, and drift
            // down.
            level.addParticle(ParticleTypes.ASH,
                    player.getX() + (random.nextDouble() * 2 - 1) * SPREAD,
                    player.getY() + random.nextDouble() * SPREAD,
                    player.getZ() + (random.nextDouble() * 2 - 1) * SPREAD,
                    0.0, -0.05, 0.0);
        }
    }
}
