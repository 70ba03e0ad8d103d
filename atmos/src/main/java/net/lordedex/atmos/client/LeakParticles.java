/*
 * Client tick handler. Every fifth counted tick, it spawns one dripping-water particle beside each
 * hand whose stack has the TAINTED data component. A tainted stack in both hands gives two drips.
 */
package net.lordedex.atmos.client;

import net.lordedex.atmos.registry.AtmosComponents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/** A tainted stack held in either hand drips every few ticks. */
public final class LeakParticles {

    private static final int DRIP_EVERY_TICKS = 5;
    /**
     * A static tick counter shared across calls. It is never reset, so the drip timing carries
     * over from one world to the next.
     */
    private static int ticks;

    private LeakParticles() {}

    public static void onClientTick(ClientTickEvent.Post event) {
        Player player = Minecraft.getInstance().player;
        ClientLevel level = Minecraft.getInstance().level;
        // The short-circuit leaves the counter unchanged while there is no player or level. Once a
        // world is loaded, counts 5, 10, 15 and so on pass.
        if (player == null || level == null || ++ticks % DRIP_EVERY_TICKS != 0) {
            return;
        }
        for (InteractionHand hand : InteractionHand.values()) {
            if (player.getItemInHand(hand).has(AtmosComponents.TAINTED.get())) {
                // The offset is along the world X axis, not the player's facing: the main hand
                // drips at +0.4 and the off hand at -0.4.
                double side = hand == InteractionHand.MAIN_HAND ? 0.4 : -0.4;
                level.addParticle(ParticleTypes.DRIPPING_WATER, player.getX() + side, player.getY() + 1.0,
                        player.getZ(), 0.0, 0.0, 0.0);
            }
        }
    }
}
