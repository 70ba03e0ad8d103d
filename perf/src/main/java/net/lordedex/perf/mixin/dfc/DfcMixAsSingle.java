package net.lordedex.perf.mixin.dfc;

import java.lang.reflect.Constructor;

import net.minecraft.world.level.levelgen.DensityFunction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wraps the node C2ME builds for a lithostitched mix in its {@code Multi2SingleNode}, so the mix is
 * compiled as a single-valued node.
 */
@Pseudo
@Mixin(targets = "com.ishland.c2me.opts.dfc.common.ast.integration.lithostitched.MixBindings", remap = false)
public abstract class DfcMixAsSingle {
    /**
     * Looked up once and then shared. If two threads race, both build the same constructor, so no
     * lock is needed.
     */
    private static volatile Constructor<?> wrapper;

    @Inject(method = "lambda$register$0", at = @At("RETURN"), cancellable = true, remap = false)
    private static void polisPerfMixAsSingle(DensityFunction function, CallbackInfoReturnable<Object> cir) {
        Object node = cir.getReturnValue();
        // Nothing was built, so there is nothing to wrap and the null result stands.
        if (node == null) return;
        try {
            if (wrapper == null) {
                // Resolved through the node's own class loader without initialising, so the types
                // match the ones C2ME loaded.
                Class<?> ast = Class.forName("com.ishland.c2me.opts.dfc.common.ast.AstNode", false,
                        node.getClass().getClassLoader());
                wrapper = Class.forName("com.ishland.c2me.opts.dfc.common.ast.misc.Multi2SingleNode",
                        false, node.getClass().getClassLoader()).getConstructor(ast);
            }
            // Replaces the returned node with the wrapper around it. The original stays inside as
            // the wrapped child.
            cir.setReturnValue(wrapper.newInstance(node));
        } catch (ReflectiveOperationException e) {
            // The wrapper could not be found or built; fail loudly rather than carry on unwrapped.
            throw new IllegalStateException("polis_perf could not wrap mix for C2ME's compiler", e);
        }
    }
}
