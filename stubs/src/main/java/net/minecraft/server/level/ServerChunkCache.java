// Stand-in for Minecraft's ServerChunkCache: only what this project calls.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkSource;

public class ServerChunkCache extends ChunkSource {
}
