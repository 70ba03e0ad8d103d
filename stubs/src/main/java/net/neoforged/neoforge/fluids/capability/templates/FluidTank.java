// Stand-in for NeoForge's FluidTank: one fluid up to a capacity, saved to a tag.
package net.neoforged.neoforge.fluids.capability.templates;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;
    protected int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public int getFluidAmount() {
        return fluid.getAmount();
    }

    /** Takes what fits of a fluid the tank is empty of or already holds; answers how much. */
    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // Matches by fluid alone, with no validator; NeoForge's tank also checks a validator and
        // the stacks' components.
        if (resource.isEmpty() || !fluid.isEmpty() && fluid.getFluid() != resource.getFluid()) {
            return 0;
        }
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (filled > 0 && action.execute()) {
            fluid = resource.copyWithAmount(fluid.getAmount() + filled);
            onContentsChanged();
        }
        return filled;
    }

    protected void onContentsChanged() {
    }

    public CompoundTag writeToNBT(HolderLookup.Provider registries, CompoundTag tag) {
        if (!fluid.isEmpty()) {
            tag.putString("id", BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
            tag.putInt("amount", fluid.getAmount());
        }
        return tag;
    }

    public FluidTank readFromNBT(HolderLookup.Provider registries, CompoundTag tag) {
        String[] id = tag.getString("id").split(":", 2);
        fluid = id.length < 2 ? FluidStack.EMPTY : new FluidStack(
                BuiltInRegistries.FLUID.get(ResourceLocation.fromNamespaceAndPath(id[0], id[1])), tag.getInt("amount"));
        return this;
    }
}
