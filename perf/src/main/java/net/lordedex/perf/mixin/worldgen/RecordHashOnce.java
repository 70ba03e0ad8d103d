package net.lordedex.perf.mixin.worldgen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The density-function records and the spline point hash their whole tree on every call; they are
 * immutable, so the hash worked out once is kept and handed back.
 */
@Mixin(targets = {
        "net.minecraft.world.level.levelgen.DensityFunctions$Ap2",
        "net.minecraft.world.level.levelgen.DensityFunctions$MulOrAdd",
        "net.minecraft.world.level.levelgen.DensityFunctions$Clamp",
        "net.minecraft.world.level.levelgen.DensityFunctions$Mapped",
        "net.minecraft.world.level.levelgen.DensityFunctions$RangeChoice",
        "net.minecraft.world.level.levelgen.DensityFunctions$Marker",
        "net.minecraft.world.level.levelgen.DensityFunctions$ShiftedNoise",
        "net.minecraft.util.CubicSpline$Multipoint"
})
public abstract class RecordHashOnce {
    /** The kept hash; 0 until it is worked out, and a hash of 0 is simply worked out again. */
    @Unique
    private int polisPerfHash;

    // A kept nonzero hash cancels the original body, so the tree is walked only on the first call,
    // or again whenever the hash is 0.
    @Inject(method = "hashCode()I", at = @At("HEAD"), cancellable = true)
    private void polisPerfHashKept(CallbackInfoReturnable<Integer> cir) {
        if (polisPerfHash != 0) cir.setReturnValue(polisPerfHash);
    }

    @Inject(method = "hashCode()I", at = @At("RETURN"))
    private void polisPerfHashOnce(CallbackInfoReturnable<Integer> cir) {
        // This runs only when the original body ran, because the HEAD cancel returns before any
        // original return. Two threads may both work the hash out, and both store the same value.
        polisPerfHash = cir.getReturnValue();
    }
}
