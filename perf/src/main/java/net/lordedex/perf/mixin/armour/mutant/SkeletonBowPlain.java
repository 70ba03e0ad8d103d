/*
 * Cancels two Mutant Monsters event handlers at their very start, returning PuzzlesLib's
 * EventResult.PASS so neither runs its own body. The enum is looked up by name at call time, so
 * this class needs no compile-time link to PuzzlesLib.
 */
package net.lordedex.perf.mixin.armour.mutant;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The skeleton chestplate draws no bow faster and the skull fires no extra arrow: both handlers
 * answer PuzzlesLib's {@code EventResult.PASS} at once. PuzzlesLib is reached by name only.
 */
@Pseudo
@Mixin(targets = "fuzs.mutantmonsters.handler.PlayerEventsHandler", remap = false)
public abstract class SkeletonBowPlain {
    /**
     * Binary class name passed to Class.forName.
     */
    private static final String EVENT_RESULT = "fuzs.puzzleslib.api.event.v1.core.EventResult";

    /**
     * One handler serves both targets, since it needs only the callback. Setting a return value on
     * a cancellable HEAD inject returns at once from the target.
     */
    @Inject(method = {
            "onItemUseTick(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;"
                    + "Lfuzs/puzzleslib/api/event/v1/data/MutableInt;)Lfuzs/puzzleslib/api/event/v1/core/EventResult;",
            "onArrowLoose(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/item/ItemStack;"
                    + "Lnet/minecraft/world/level/Level;Lfuzs/puzzleslib/api/event/v1/data/MutableInt;Z)"
                    + "Lfuzs/puzzleslib/api/event/v1/core/EventResult;"
    }, at = @At("HEAD"), cancellable = true, remap = false)
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void polisPerfNoBoneBow(CallbackInfoReturnable<Object> cir) {
        // The raw Class cast lets Enum.valueOf accept an enum type that is not known at compile
        // time. An IllegalArgumentException would follow if no PASS constant existed.
        try {
            cir.setReturnValue(Enum.valueOf((Class) Class.forName(EVENT_RESULT), "PASS"));
        } catch (ClassNotFoundException e) {
            // The handlers' own signatures refer to PuzzlesLib, so without it the mod's class
            // could not run anyway.
            throw new IllegalStateException("Mutant Monsters loaded without PuzzlesLib", e);
        }
    }
}
