// Stand-in for Minecraft's MinecraftServer: its thread, its levels, its tick and the clients connected to it.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Thread serverThread = Thread.currentThread();
    private final List<ServerLevel> levels = new ArrayList<>();
    private final List<ClientPacketListener> clients = new ArrayList<>();
    private int tickCount;

    public boolean isSameThread() {
        return Thread.currentThread() == serverThread;
    }

    public int getTickCount() {
        return tickCount;
    }

    public void addLevel(ServerLevel level) {
        levels.add(level);
    }

    /**
     * The host's part: a client joins, is sent the chunks' data (here each block entity's update
     * tag; an empty one is left out, as the game does), and the updates from then on.
     */
    public void connect(ClientPacketListener client) {
        clients.add(client);
        for (ServerLevel level : levels) {
            for (BlockEntity entity : level.blockEntities()) {
                CompoundTag tag = entity.getUpdateTag(level.registryAccess());
                if (!tag.isEmpty()) {
                    client.handleChunkBlockEntity(entity.getBlockPos(), entity.getType(), tag);
                }
            }
        }
    }

    public void send(Packet<ClientGamePacketListener> packet) {
        // Every client gets each packet here; the game sends block updates only to players
        // tracking the chunk.
        clients.forEach(packet::handle);
    }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        levels.forEach(level -> level.tick(hasTimeLeft));
        levels.forEach(level -> level.players().forEach(Player::tick));
        // Only Post is posted here; NeoForge also posts ServerTickEvent.Pre before the tick.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
