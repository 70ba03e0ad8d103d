// Stand-in for Minecraft's ClientPacketListener: hands a block entity's update to it in the client's level.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientPacketListener implements ClientGamePacketListener {
    private final ClientLevel level;
    private final Connection connection = new Connection();

    public ClientPacketListener(ClientLevel level) {
        this.level = level;
    }

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity entity = level.getBlockEntity(packet.getPos());
        if (entity != null && entity.getType() == packet.getType()) {
            entity.onDataPacket(connection, packet, level.registryAccess());
        }
    }
}
