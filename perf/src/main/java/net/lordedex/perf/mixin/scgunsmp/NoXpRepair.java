/*
 * Cancels GunXpHandler.onPlayerXpPickup before its first instruction, so none of its body runs for
 * any XP pickup event.
 */
package net.lordedex.perf.mixin.scgunsmp;

import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Skips Scorched Guns' {@code GunXpHandler.onPlayerXpPickup} handler
 *  entirely by cancelling it at its head. */
@Pseudo
@Mixin(targets = "top.ribs.scguns.event.GunXpHandler", remap = false)
public abstract class NoXpRepair {

    /**
     * The handler returns void, so a plain CallbackInfo is enough to cancel it; the event object
     * is not changed here.
     */
    @Inject(method = "onPlayerXpPickup(Lnet/neoforged/neoforge/event/entity/player/"
                   + "PlayerXpEvent$PickupXp;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private static void polisPerfNoXpRepair(PlayerXpEvent.PickupXp event, CallbackInfo ci) {
        // Returning at HEAD means the handler never reads the event.
        ci.cancel();
    }
}
