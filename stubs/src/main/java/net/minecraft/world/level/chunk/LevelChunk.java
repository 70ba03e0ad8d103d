// Stand-in for Minecraft's LevelChunk: a loaded chunk's position.
package net.minecraft.world.level.chunk;

public class LevelChunk {
    private final int x;
    private final int z;

    public LevelChunk(int x, int z) {
        this.x = x;
        this.z = z;
    }

    @Override
    public String toString() {
        return "LevelChunk[" + x + ", " + z + "]";
    }
}
