package net.lordedex.atmos.create;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.lordedex.atmos.record.OutpostRows;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Keeps the haul counted under its board and sends it to clients, where it becomes an outpost row. */
public class DepotBoardBlockEntity extends SyncedBlockEntity {

    /** The boards in loaded chunks, which {@link TrainHauls} counts. */
    static final Set<DepotBoardBlockEntity> LOADED = ConcurrentHashMap.newKeySet();

    /**
     * The item count last stored. Sync and save use only this value.
     */
    private int haul;

    public DepotBoardBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Boards on both sides enter LOADED, and TrainHauls skips the client's.
        LOADED.add(this);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        // Removed boards leave the set, so they are not counted again.
        LOADED.remove(this);
    }

    /** Stores the haul and sends it to clients, when it changed. */
    void haul(int counted) {
        // Unchanged counts send nothing, so a steady depot causes no packet each second.
        if (counted != haul) {
            haul = counted;
            sync();
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("haul", haul);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A tag without the key reads as 0.
        haul = tag.getInt("haul");
    }

    @Override
    protected void received() {
        // On the client the haul becomes the outpost row at this position.
        OutpostRows.put(worldPosition, haul);
    }
}
