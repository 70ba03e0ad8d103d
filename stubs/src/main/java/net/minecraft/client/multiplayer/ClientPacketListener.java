// Stand-in for Minecraft's ClientPacketListener: hands a block entity's chunk data and updates to it in the client's level.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ClientPacketListener implements ClientGamePacketListener {
    private final ClientLevel level;
    private final Connection connection = new Connection();

    public ClientPacketListener(ClientLevel level) {
        this.level = level;
    }

    /**
     * A block entity's part of a chunk's data, as a joining client gets it: the block entity of that
     * type here takes the update tag through handleUpdateTag, not onDataPacket.
     */
    public void handleChunkBlockEntity(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
        BlockEntity entity = level.getBlockEntity(pos);
        if (entity != null && entity.getType() == type) {
            entity.handleUpdateTag(tag, level.registryAccess());
        }
    }

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity entity = level.getBlockEntity(packet.getPos());
        if (entity != null && entity.getType() == packet.getType()) {
            entity.onDataPacket(connection, packet, level.registryAccess());
        }
    }
}
