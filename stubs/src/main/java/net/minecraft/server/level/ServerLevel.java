// Stand-in for Minecraft's ServerLevel: a level run by a server, with its chunk cache.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, int minBuildHeight, int height) {
        super(false, minBuildHeight, height, new ServerChunkCache());
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerChunkCache getChunkSource() {
        return (ServerChunkCache) super.getChunkSource();
    }
}
