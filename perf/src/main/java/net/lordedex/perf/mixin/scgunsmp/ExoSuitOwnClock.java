package net.lordedex.perf.mixin.scgunsmp;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Updates each player's ExoSuit every 20 of that player's own ticks, in place of the counter
 *  that every player's tick advances. */
@Pseudo
@Mixin(targets = "top.ribs.scguns.common.exosuit.ExoSuitEventHandler", remap = false)
public abstract class ExoSuitOwnClock {

    /** The suit's period, in ticks. */
    private static final int PERIOD = 20;

    /**
     * Never runs; Mixin binds this to the handler's own method.
     */
    @Shadow(remap = false)
    private static void updatePlayerExoSuitEffects(Player player) {
        throw new AssertionError();
    }

    @Inject(method = "onPlayerTick(Lnet/neoforged/neoforge/event/tick/PlayerTickEvent$Post;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private static void polisPerfOwnClock(PlayerTickEvent.Post event, CallbackInfo ci) {
        Player player = event.getEntity();
        // The client side is left to the handler, which counts nothing there.
        if (player.level().isClientSide()) return;
        // tickCount is kept for each entity, so each player keeps an own rhythm: one at tick 40
        // updates, and ticks 41 to 59 do not.
        if (player.tickCount % PERIOD == 0) updatePlayerExoSuitEffects(player);
        // Cancelling on the server side skips the handler's shared counter, so every player's tick
        // stops advancing it.
        ci.cancel();
    }
}
