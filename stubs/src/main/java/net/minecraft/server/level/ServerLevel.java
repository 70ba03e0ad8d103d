// Stand-in for Minecraft's ServerLevel: a level run by a server: its players, its tick, its updates to clients.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.SleepFinishedTimeEvent;

public class ServerLevel extends Level {
    private static final long DAY = 24000L;

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private int sleepingPlayers;

    public ServerLevel(MinecraftServer server, int minBuildHeight, int height) {
        super(false, minBuildHeight, height, new ServerChunkCache());
        this.server = server;
        server.addLevel(this);
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerChunkCache getChunkSource() {
        return (ServerChunkCache) super.getChunkSource();
    }

    public List<ServerPlayer> players() {
        return players;
    }

    public boolean addFreshEntity(Entity entity) {
        // Only players are kept here; the game adds any entity to the level.
        if (entity instanceof ServerPlayer player) {
            players.add(player);
        }
        return true;
    }

    public void setDayTime(long time) {
        dayTime = time;
    }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        // clearTime and weatherTime are ignored here; the game keeps them as the weather's
        // durations.
        this.raining = raining;
        this.thundering = thundering;
    }

    /** The block entity's update packet goes to every client connected to the server. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity entity = getBlockEntity(pos);
        var packet = entity == null ? null : entity.getUpdatePacket();
        if (packet != null) {
            server.send(packet);
        }
    }

    /**
     * Counts the players asleep, as the game does when a player lies down or gets up: the night's
     * end looks at this count, not at the players themselves.
     */
    public void updateSleepingPlayerList() {
        sleepingPlayers = (int) players.stream().filter(Player::isSleeping).count();
    }

    /**
     * The night's end once the counted sleepers are all the players and all have slept long enough,
     * then time and the block entities. The players tick after the levels, on the server.
     */
    public void tick(BooleanSupplier hasTimeLeft) {
        if (sleepingPlayers > 0 && sleepingPlayers >= players.size()
                && players.stream().allMatch(Player::isSleepingLongEnough)) {
            long morning = dayTime + DAY - (dayTime + DAY) % DAY;
            SleepFinishedTimeEvent event = NeoForge.EVENT_BUS.post(new SleepFinishedTimeEvent(this, morning, dayTime));
            dayTime = event.getNewTime();
            sleepingPlayers = 0;
            players.forEach(Player::stopSleeping);
        }
        gameTime++;
        dayTime++;
        tickBlockEntities();
    }
}
