/*
 * Makes every call to GunProgressionEventHandler.update run with notify set to false, whatever the
 * caller passed.
 */
package net.lordedex.perf.mixin.scgunsmp;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Forces the {@code notify} argument of
 *  {@code GunProgressionEventHandler.update} to {@code false} at method
 *  entry. */
@Pseudo
@Mixin(targets = "top.ribs.scguns.event.GunProgressionEventHandler", remap = false)
public abstract class NoTierNotice {

    /**
     * argsOnly limits the match to parameters, and update has a single boolean parameter, so
     * notify is the one replaced.
     */
    @ModifyVariable(
            method = "update(Lnet/minecraft/world/entity/player/Player;"
                   + "Lnet/minecraft/world/item/ItemStack;Z)V",
            at = @At("HEAD"),
            argsOnly = true,
            remap = false)
    private static boolean polisPerfNoTierNotice(boolean notify) {
        return false;
    }
}
