// Stand-in for Minecraft's LevelReader: a level that blocks are read from; only what this project calls.
package net.minecraft.world.level;

public interface LevelReader extends LevelHeightAccessor {
}
