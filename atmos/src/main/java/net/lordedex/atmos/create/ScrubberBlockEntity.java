/*
 * Kinetic block entity that owns a 9-slot item handler and a 4000 mB fluid tank. Any change to
 * either marks the entity changed so it is saved. Both are written to and read back from the saved
 * tag under "automation" and "outlets". The accessors return the live objects, so callers change
 * the stored contents directly.
 */
package net.lordedex.atmos.create;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.ItemStackHandler;

/** The scrubber's slots for automation and its outlet tank, both kept in its saved data. */
public class ScrubberBlockEntity extends KineticBlockEntity {

    public static final int SLOTS = 9;
    /**
     * Tank capacity in millibuckets: four buckets.
     */
    public static final int OUTLET_CAPACITY = 4000;

    /**
     * Each slot change calls setChanged, so the chunk is saved with the new contents. The tank
     * below does the same for fluid changes.
     */
    private final ItemStackHandler automation = new ItemStackHandler(SLOTS) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };
    private final FluidTank outlets = new FluidTank(OUTLET_CAPACITY) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    public ScrubberBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Returns the entity's own handler, not a copy; inserts and extracts through it change the
     * saved contents.
     */
    public ItemStackHandler automation() {
        return automation;
    }

    public FluidTank outlets() {
        return outlets;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // These keys must match those read in loadAdditional, or saved contents are lost on
        // reload.
        tag.put("automation", automation.serializeNBT(registries));
        tag.put("outlets", outlets.writeToNBT(registries, new CompoundTag()));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key gives an empty compound to read from. The final fields are filled in place
        // rather than replaced.
        automation.deserializeNBT(registries, tag.getCompound("automation"));
        outlets.readFromNBT(registries, tag.getCompound("outlets"));
    }
}
