package net.lordedex.perf.mixin.dfc;

import net.lordedex.perf.DfcSkip;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Registrations for the types {@link DfcSkip} names stand down, so C2ME's compiler leaves those
 * functions to vanilla's evaluation.
 */
@Pseudo
@Mixin(targets = "com.ishland.c2me.opts.dfc.common.ast.FrontendRegistry", remap = false)
public abstract class DfcBindingsSkipped {
    /**
     * Cancelling at HEAD drops the whole registration, so no emitter is ever bound for a skipped
     * type. Every other type registers unchanged.
     */
    @Inject(method = "registerExactMatch", at = @At("HEAD"), cancellable = true, remap = false)
    private void polisPerfSkipBinding(Class<?> type, @Coerce Object emitter, CallbackInfo ci) {
        if (DfcSkip.skips(type)) ci.cancel();
    }
}
