// Stand-in for Minecraft's Container: slots of stacks.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    default int getMaxStackSize() {
        return 64;
    }

    default void setChanged() {
    }

    /**
     * Always true here, where Minecraft's leaves it abstract.
     */
    default boolean stillValid(Player player) {
        return true;
    }
}
