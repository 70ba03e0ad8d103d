package net.lordedex.perf.mixin.fishing;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.lordedex.perf.LoadedWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * A fishing spot only looks for water where the world around it is already loaded; if the area
 * within {@link #REACH} blocks would have to be waited on, no spot is found.
 */
@Pseudo
@Mixin(targets = "alabaster.crabbersdelight.common.fishingspot.FishingSpotManager", remap = false)
public abstract class FishingSpotHeldOnly {
    /**
     * The box is 17 by 17 columns centred on the asked column: x 100, z -40 checks x 92 to 108 and
     * z -48 to -32.
     */
    private static final int REACH = 8;

    @Shadow(remap = false)
    public static BlockPos findWaterSurface(ServerLevel level, int x, int z) {
        // Never runs; Mixin binds this to the target's own method.
        throw new AssertionError();
    }

    /**
     * The method is named without a descriptor, so every trySpawnNearPlayer overload is patched.
     */
    @Redirect(method = "trySpawnNearPlayer",
            at = @At(value = "INVOKE",
                    target = "Lalabaster/crabbersdelight/common/fishingspot/FishingSpotManager;findWaterSurface(Lnet/minecraft/server/level/ServerLevel;II)Lnet/minecraft/core/BlockPos;"),
            remap = false)
    private static BlockPos polisPerfHeldWaterOnly(ServerLevel level, int x, int z) {
        // A null answer is what the caller takes as no water surface found.
        if (LoadedWorld.wouldWait(level, x - REACH, z - REACH, x + REACH, z + REACH)) return null;
        return findWaterSurface(level, x, z);
    }
}
