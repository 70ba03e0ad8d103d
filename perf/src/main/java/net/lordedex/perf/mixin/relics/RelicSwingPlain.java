package net.lordedex.perf.mixin.relics;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.lordedex.perf.Relic;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The one place a unique weapon's swing powers run (socketed gems, per-weapon swing effects and
 * Simply More's hook at its tail) runs none for a relic.
 */
@Pseudo
@Mixin(targets = "net.sweenus.simplyswords.api.SimplySwordsAPI", remap = false)
public abstract class RelicSwingPlain {

    /**
     * Cancelling at the head skips everything onWeaponSwing does, including the hook at its tail;
     * swings with other items run unchanged.
     */
    @Inject(method = "onWeaponSwing(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/server/level/ServerLevel;"
            + "Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/InteractionHand;)V",
            at = @At("HEAD"), cancellable = true, remap = false)
    private static void polisPerfNoSwingPower(ItemStack stack, ServerLevel level, LivingEntity user,
                                              InteractionHand hand, CallbackInfo ci) {
        // Only the swung stack is checked, not what the user holds in the other hand.
        if (Relic.is(stack)) {
            ci.cancel();
        }
    }
}
