package net.lordedex.perf.mixin.arms.bossesrise;

import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The dragon bone set gives no effects on its 20-tick round and answers no blow (no explosion on a
 * hard fall, no fireball back at a distant shooter): both handlers return at once.
 */
@Pseudo
@Mixin(targets = "net.unusual.block_factorys_bosses.event.DragonArmorEvents", remap = false)
public abstract class DragonArmourPlain {
    /**
     * Cancelling at the head skips the whole handler for every player on every tick, whatever they
     * wear.
     */
    @Inject(method = "onPlayerTick(Lnet/neoforged/neoforge/event/tick/PlayerTickEvent$Post;)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private static void polisPerfNoDragonSet(PlayerTickEvent.Post event, CallbackInfo ci) {
        ci.cancel();
    }

    /**
     * This is the Post event, so the blow has already been taken; only the set's answer to it is
     * skipped.
     */
    @Inject(method = "onPlayerHurt(Lnet/neoforged/neoforge/event/entity/living/LivingDamageEvent$Post;)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private static void polisPerfNoDragonAnswer(LivingDamageEvent.Post event, CallbackInfo ci) {
        ci.cancel();
    }
}
