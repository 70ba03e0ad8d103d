// Stand-in for Minecraft's ChunkSource: the chunks loaded so far.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class ChunkSource {
    private final Map<Long, LevelChunk> loaded = new HashMap<>();

    private static long key(int x, int z) {
        return (long) x << 32 | (z & 0xFFFFFFFFL);
    }

    /** The chunk if it is loaded, never loading it. */
    @Nullable
    public LevelChunk getChunkNow(int x, int z) {
        return loaded.get(key(x, z));
    }

    /** The chunk, loaded first when {@code load} asks for it. */
    @Nullable
    public LevelChunk getChunk(int x, int z, boolean load) {
        return load ? loaded.computeIfAbsent(key(x, z), k -> new LevelChunk(x, z)) : getChunkNow(x, z);
    }

    public boolean hasChunk(int x, int z) {
        return loaded.containsKey(key(x, z));
    }
}
