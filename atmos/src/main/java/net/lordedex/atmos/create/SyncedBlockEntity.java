package net.lordedex.atmos.create;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity whose saved data is sent to the clients, where {@link #received()} hands it on. */
abstract class SyncedBlockEntity extends BlockEntity {

    SyncedBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /** Marks the data for saving and sends it to the clients that see the block. */
    protected void sync() {
        setChanged();
        // UPDATE_CLIENTS only sends the block to clients and does not update neighbours.
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    /** On the client, once the data sent has been loaded. */
    protected abstract void received();

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The chunk-load path carries the same fields that saveAdditional writes.
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /** A client that joins gets the data with the chunk, not as a packet. */
    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        // received() runs after super has loaded the fields, so it sees the new values.
        super.handleUpdateTag(tag, registries);
        received();
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        super.onDataPacket(connection, packet, registries);
        // Same as handleUpdateTag: received() runs once the packet's data is loaded.
        received();
    }
}
