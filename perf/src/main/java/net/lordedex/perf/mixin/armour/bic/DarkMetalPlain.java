package net.lordedex.perf.mixin.armour.bic;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The full Dark Metal set's tick neither wards off Wither (its only {@code removeEffect}) nor goes
 * into a rampage at low health (its two {@code addEffect} calls, the rampage and its hunger).
 */
@Pseudo
@Mixin(targets = "net.mcreator.borninchaosv.procedures.DarkMetalArmorSobytiieTaktovShliemaProcedure", remap = false)
public abstract class DarkMetalPlain {
    /**
     * The descriptor names the one-argument execute, so both redirects apply only to that method
     * and not to any other overload.
     */
    private static final String EXECUTE = "execute(Lnet/minecraft/world/entity/Entity;)V";

    /**
     * With no ordinal given, every removeEffect call in execute is replaced; answering false tells
     * the caller that nothing was removed, so the Wither stays.
     */
    @Redirect(method = EXECUTE,
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;removeEffect(Lnet/minecraft/core/Holder;)Z"),
            remap = false)
    private static boolean polisPerfNoWitherWard(LivingEntity wearer, Holder<MobEffect> effect) {
        return false;
    }

    /**
     * Both addEffect calls match this one target and are replaced; false reports that no effect
     * was added.
     */
    @Redirect(method = EXECUTE,
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;addEffect(Lnet/minecraft/world/effect/MobEffectInstance;)Z"),
            remap = false)
    private static boolean polisPerfNoRampage(LivingEntity wearer, MobEffectInstance effect) {
        return false;
    }
}
