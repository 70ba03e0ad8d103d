package net.lordedex.perf.mixin.arms.cataclysm;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The worn Monstrous Helm bursts only when it is off cooldown; it is always told it is on one, so
 * the whole burst (the blow, the push, the cooldown and the effect) is skipped.
 */
@Pseudo
@Mixin(targets = "com.github.L_Ender.cataclysm.items.Monstrous_Helm", remap = false)
public abstract class MonstrousHelmNoBurst {
    /**
     * Every isOnCooldown call in inventoryTick is redirected, whatever item it asks about, so all
     * of them read as on cooldown.
     */
    @Redirect(
            method = "inventoryTick(Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/level/Level;"
                    + "Lnet/minecraft/world/entity/Entity;IZ)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/item/ItemCooldowns;isOnCooldown(Lnet/minecraft/world/item/Item;)Z",
                    remap = false),
            remap = false)
    private boolean polisPerfNoHelmBurst(ItemCooldowns cooldowns, Item helm) {
        // The real cooldowns are never read here, so a cooldown set or cleared elsewhere changes
        // nothing in this method.
        return true;
    }
}
