// Stand-in for Minecraft's RandomState: only what this project calls.
package net.minecraft.world.level.levelgen;

public class RandomState {
}
