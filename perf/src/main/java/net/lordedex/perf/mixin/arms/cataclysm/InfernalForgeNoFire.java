package net.lordedex.perf.mixin.arms.cataclysm;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The Infernal forge's EarthQuake sets the living things it strikes on fire. Everything else the
 * quake does is kept; only the burning is taken out.
 */
@Pseudo
@Mixin(targets = "com.github.L_Ender.cataclysm.items.Infernal_forge", remap = false)
public abstract class InfernalForgeNoFire {
    /**
     * Every igniteForSeconds call inside EarthQuake lands on this empty method, so struck entities
     * never catch fire. Names stay unmapped, as written.
     */
    @Redirect(
            method = "EarthQuake(Lnet/minecraft/world/item/context/UseOnContext;Lnet/minecraft/world/entity/player/Player;)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;igniteForSeconds(F)V",
                    remap = false),
            remap = false)
    private void polisPerfNoForgeFire(LivingEntity struck, float seconds) {}
}
