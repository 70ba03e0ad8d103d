/*
 * Keeps the ability key from starting any ability for a relic. At the head of start, the item in
 * the given hand is checked with Relic.is. A match makes start answer false without its body
 * running, while any other item goes on to the usual start.
 */
package net.lordedex.perf.mixin.relics;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.lordedex.perf.Relic;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The ability key starts no ability for a relic in that hand: the start answers that none started.
 */
@Pseudo
@Mixin(targets = "net.sweenus.simplyswords.world.PlayerWeaponAbilityManager", remap = false)
public abstract class RelicKeyPlain {

    @Inject(method = "start(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/world/InteractionHand;)Z",
            at = @At("HEAD"), cancellable = true, remap = false)
    private static void polisPerfNoKeyAbility(ServerPlayer player, InteractionHand hand,
                                              CallbackInfoReturnable<Boolean> cir) {
        if (Relic.is(player.getItemInHand(hand))) {
            // Setting the return value of a cancellable injection also cancels the method.
            cir.setReturnValue(false);
        }
    }
}
