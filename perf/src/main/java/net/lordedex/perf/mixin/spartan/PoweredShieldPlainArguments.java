package net.lordedex.perf.mixin.spartan;

import net.minecraft.network.chat.Component;
import net.lordedex.perf.TooltipArguments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/** The powered shield's tooltip lines take formatted numbers as arguments, which the game refuses;
 *  they are handed over as plain text, and components as they are. */
@Pseudo
@Mixin(targets = "com.oblivioussp.spartanshields.item.FEPoweredShieldItem", remap = false)
public abstract class PoweredShieldPlainArguments {

    /**
     * Index 1 is the Object[] of format arguments to Component.translatable, and the key at index
     * 0 is left as it is. Every translatable call in appendHoverText is matched, not only the
     * numeric ones.
     */
    @ModifyArg(method = "appendHoverText(Lnet/minecraft/world/item/ItemStack;"
                      + "Lnet/minecraft/world/item/Item$TooltipContext;Ljava/util/List;"
                      + "Lnet/minecraft/world/item/TooltipFlag;)V",
               at = @At(value = "INVOKE",
                        target = "Lnet/minecraft/network/chat/Component;translatable(Ljava/lang/String;"
                               + "[Ljava/lang/Object;)Lnet/minecraft/network/chat/MutableComponent;"),
               index = 1,
               remap = false)
    private Object[] polisPerfPlainArguments(Object[] arguments) {
        // Components pass through untouched. Everything else goes to TooltipArguments.plain, which
        // hands back the same array when no argument needs turning into text.
        return TooltipArguments.plain(arguments, argument -> argument instanceof Component);
    }
}
