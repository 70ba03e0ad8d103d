// Stand-in for Minecraft's NoiseBasedChunkGenerator: the class that a mixin patches.
package net.minecraft.world.level.levelgen;

public class NoiseBasedChunkGenerator {
}
