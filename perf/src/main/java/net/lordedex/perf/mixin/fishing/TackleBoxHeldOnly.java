package net.lordedex.perf.mixin.fishing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.lordedex.perf.LoadedWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The tackle-box search round a player reads no position whose chunk is not loaded, so it never
 * makes the server load or generate one. The loop is in {@code find} in one build and in
 * {@code findClosestPlaced} in a later one; whichever holds it is patched.
 */
@Pseudo
@Mixin(targets = "alabaster.crabbersdelight.common.utils.TackleBoxProximity", remap = false)
public abstract class TackleBoxHeldOnly {
    /**
     * Both patched methods return this type; only their names differ.
     */
    private static final String ACCESS = "Lalabaster/crabbersdelight/common/utils/TackleBoxProximity$TackleBoxAccess;";

    /**
     * Each descriptor must match exactly. A build holding only one of the two names is still
     * patched.
     */
    @Redirect(method = {
                    "find(Lnet/minecraft/world/entity/player/Player;)" + ACCESS,
                    "findClosestPlaced(Lnet/minecraft/world/entity/player/Player;)" + ACCESS},
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/level/Level;getBlockEntity(Lnet/minecraft/core/BlockPos;)"
                            + "Lnet/minecraft/world/level/block/entity/BlockEntity;"),
            remap = false)
    private static BlockEntity polisPerfHeldBoxOnly(Level level, BlockPos pos) {
        // A one-column box checks only the chunk holding pos. Null is what getBlockEntity gives
        // for a position with no block entity, so the search treats it as no box there.
        if (LoadedWorld.wouldWait(level, pos.getX(), pos.getZ(), pos.getX(), pos.getZ())) return null;
        return level.getBlockEntity(pos);
    }
}
