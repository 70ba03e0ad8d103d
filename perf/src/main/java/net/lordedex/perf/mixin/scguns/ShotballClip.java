package net.lordedex.perf.mixin.scguns;

import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.lordedex.perf.Projectiles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** The shot ball's block trace goes through {@code Projectiles.clip}, and a ball whose trace runs
 *  into an unloaded chunk is discarded, as the base round's block trace settles. */
@Pseudo
@Mixin(targets = "top.ribs.scguns.entity.projectile.ShotballProjectileEntity", remap = false)
public abstract class ShotballClip {

    @Redirect(method = "handleCustomCollisions(Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/phys/Vec3;)V",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/world/level/Level;clip(Lnet/minecraft/world/level/ClipContext;)"
                              + "Lnet/minecraft/world/phys/BlockHitResult;"),
              remap = false)
    private BlockHitResult polisPerfClip(Level level, ClipContext context) {
        // True is the flag that lets a trace into an unloaded chunk discard the ball; the
        // lightning round passes false.
        return Projectiles.clip(level, context, true);
    }
}
