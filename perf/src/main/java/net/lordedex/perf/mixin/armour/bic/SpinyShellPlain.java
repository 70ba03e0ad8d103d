/*
 * Stops the spiny shell armour's per-tick procedure from hurting anyone. Every Entity.hurt call in
 * its execute method is redirected to a handler that does nothing. @Pseudo lets the target be
 * absent at build time, and remap is off because the names are the mod's own.
 */
package net.lordedex.perf.mixin.armour.bic;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** The spiny shell's spines do not hurt the attacker: every {@code hurt} of its procedure is skipped. */
@Pseudo
@Mixin(targets = "net.mcreator.borninchaosv.procedures.SpinyShellArmorKazhdyiTikDliaShliemaProcedure", remap = false)
public abstract class SpinyShellPlain {
    /**
     * With no ordinal, every hurt call in the method matches, not just the first.
     */
    @Redirect(method = "execute(Lnet/neoforged/bus/api/Event;Lnet/minecraft/world/level/LevelAccessor;DDD"
            + "Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/entity/Entity;)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"),
            remap = false)
    private static boolean polisPerfNoSpines(Entity attacker, DamageSource source, float amount) {
        // Reports the hit as not applied, and the real hurt is never called.
        return false;
    }
}
