package net.lordedex.perf;

import net.minecraft.world.item.ItemStack;

/**
 * Marker for items that are relics.
 */
public interface Relic {

    static boolean is(ItemStack stack) {
        // Empty stacks are ruled out first, whatever item they still hold.
        return !stack.isEmpty() && stack.getItem() instanceof Relic;
    }
}
