/*
 * Turns off the skeleton armour item's effect on its wearer. The one Player.addEffect call in
 * inventoryTick is redirected to a handler that does nothing.
 */
package net.lordedex.perf.mixin.armour.mutant;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Worn skeleton armour gives no jump or speed boost: its one {@code addEffect} is skipped. */
@Pseudo
@Mixin(targets = "fuzs.mutantmonsters.world.item.SkeletonArmorItem", remap = false)
public abstract class SkeletonArmourPlain {
    /**
     * The handler is an instance method because inventoryTick is one. Its parameters are the
     * call's receiver followed by its arguments.
     */
    @Redirect(method = "inventoryTick(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/level/Level;"
            + "Lnet/minecraft/world/entity/Entity;IZ)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/player/Player;addEffect(Lnet/minecraft/world/effect/MobEffectInstance;)Z"),
            remap = false)
    private boolean polisPerfNoBoneBoost(Player wearer, MobEffectInstance effect) {
        // The effect is never applied, and false reports it as not added.
        return false;
    }
}
