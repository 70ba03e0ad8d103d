// Stand-in for Minecraft's AbstractContainerMenu: its slots, and moving a stack into a range of them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /**
     * A menu made with a null type returns null here, where Minecraft throws.
     */
    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /**
     * Moves what it can of the stack into slots start to end (exclusive), topping up stacks of the
     * same item first, then filling empty slots; true when any of it moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        int before = stack.getCount();
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = slots.get(reverse ? end - 1 - i : start + i);
                ItemStack there = slot.getItem();
                int room = slot.getMaxStackSize(stack) - there.getCount();
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack) && room > 0) {
                    int moved = Math.min(room, stack.getCount());
                    there.grow(moved);
                    stack.shrink(moved);
                    slot.setChanged();
                } else if (pass == 1 && there.isEmpty()) {
                    // Empty slots never ask Slot.mayPlace here, as Minecraft's do.
                    int moved = Math.min(slot.getMaxStackSize(stack), stack.getCount());
                    slot.set(stack.copyWithCount(moved));
                    stack.shrink(moved);
                }
            }
        }
        return stack.getCount() != before;
    }
}
