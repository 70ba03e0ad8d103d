package net.lordedex.perf.mixin.scguns;

import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.lordedex.perf.Projectiles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** The lightning round's own {@code tick} does not call the base round's, so its water trace is
 *  sent through {@code Projectiles.clip} here too. */
@Pseudo
@Mixin(targets = "top.ribs.scguns.entity.projectile.LightningProjectileEntity", remap = false)
public abstract class LightningFluidClip {

    /**
     * With no ordinal, every Level.clip call in tick goes through Projectiles.clip with the same
     * flag, not only the water trace.
     */
    @Redirect(method = "tick()V",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/world/level/Level;clip(Lnet/minecraft/world/level/ClipContext;)"
                              + "Lnet/minecraft/world/phys/BlockHitResult;"),
              remap = false)
    private BlockHitResult polisPerfFluidClip(Level level, ClipContext context) {
        // A water trace leaves the round alone, as the base round's does.
        return Projectiles.clip(level, context, false);
    }
}
