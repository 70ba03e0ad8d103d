// Stand-in for NeoForge's ItemStackHandler: slots of stacks, saved to a tag.
package net.neoforged.neoforge.items;

import java.util.Arrays;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    /** Puts what fits of the stack into the slot and answers what is left. */
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack there = stacks[slot];
        if (stack.isEmpty() || !there.isEmpty() && !ItemStack.isSameItemSameComponents(there, stack)) {
            return stack;
        }
        // Bounded only by the stack's own maximum, with no slot limit or item check, unlike
        // NeoForge's.
        int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            stacks[slot] = stack.copyWithCount(there.getCount() + moved);
            onContentsChanged(slot);
        }
        return stack.copyWithCount(stack.getCount() - moved);
    }

    protected void onContentsChanged(int slot) {
    }

    public CompoundTag serializeNBT(HolderLookup.Provider registries) {
        ListTag items = new ListTag();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (!stacks[slot].isEmpty()) {
                CompoundTag item = new CompoundTag();
                item.putInt("Slot", slot);
                // Only id and count are written; NeoForge saves the whole stack, components
                // included.
                item.putString("id", BuiltInRegistries.ITEM.getKey(stacks[slot].getItem()).toString());
                item.putInt("count", stacks[slot].getCount());
                items.add(item);
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Items", items);
        tag.putInt("Size", stacks.length);
        return tag;
    }

    public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
        stacks = new ItemStack[tag.contains("Size") ? tag.getInt("Size") : stacks.length];
        Arrays.fill(stacks, ItemStack.EMPTY);
        for (Tag entry : tag.getList("Items", Tag.TAG_COMPOUND)) {
            CompoundTag item = (CompoundTag) entry;
            String[] id = item.getString("id").split(":", 2);
            // No slot bounds check here, unlike NeoForge, which skips out-of-range slots.
            stacks[item.getInt("Slot")] = new ItemStack(
                    BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(id[0], id[1])), item.getInt("count"));
        }
    }
}
