package net.lordedex.perf.mixin.scguns;

import java.util.function.Predicate;

import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.lordedex.perf.Projectiles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Routes Scorched Guns' projectile block traces through {@link Projectiles}:
 *  the block ray is re-run on the context returned by
 *  {@code Projectiles.held} and the result settled against the original
 *  context, and the fluid clip in {@code tick} goes through
 *  {@code Projectiles.clip}. */
@Pseudo
@Mixin(targets = "top.ribs.scguns.entity.projectile.ProjectileEntity", remap = false)
public abstract class ProjectileRayGuard {

    /**
     * Bound to the mod's own static method at runtime; this body never runs, so reaching it means
     * the shadow did not apply.
     */
    @Shadow(remap = false)
    static BlockHitResult rayTraceBlocks(Level level, ClipContext context, Predicate<BlockState> ignore) {
        throw new AssertionError();
    }

    @Inject(
        method = "rayTraceBlocks(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/level/ClipContext;"
            + "Ljava/util/function/Predicate;)Lnet/minecraft/world/phys/BlockHitResult;",
        at = @At("HEAD"),
        cancellable = true,
        remap = false)
    private static void polisPerfStayInLoaded(Level level, ClipContext context,
                                              Predicate<BlockState> ignore,
                                              CallbackInfoReturnable<BlockHitResult> cir) {
        // The nested trace below re-enters this method; let it run unmodified.
        if (Projectiles.cutting()) return;

        ClipContext held = Projectiles.held(level, context);
        // A null held context leaves the call to run unchanged.
        if (held == null) return;

        BlockHitResult hit = null;
        // An empty held context skips the trace, so hit stays null and settle decides the result
        // alone.
        if (!Projectiles.empty(held)) {
            Projectiles.cutting(true);
            try {
                hit = rayTraceBlocks(level, held, ignore);
            } finally {
                Projectiles.cutting(false);
            }
        }
        // The hit is settled against the caller's context, not the held one; cancelling here skips
        // the original body.
        cir.setReturnValue(Projectiles.settle(context, hit, true));
    }

    /** Sends the plain {@code Level.clip} call in {@code tick} through
     *  {@code Projectiles.clip}. */
    @Redirect(method = "tick()V",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/world/level/Level;clip(Lnet/minecraft/world/level/ClipContext;)"
                              + "Lnet/minecraft/world/phys/BlockHitResult;"),
              remap = false)
    private BlockHitResult polisPerfFluidClip(Level level, ClipContext context) {
        // Passes false where the block trace passes true to settle.
        return Projectiles.clip(level, context, false);
    }
}
