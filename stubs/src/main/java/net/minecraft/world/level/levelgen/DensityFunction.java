// Stand-in for Minecraft's DensityFunction: only what this project calls.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
}
