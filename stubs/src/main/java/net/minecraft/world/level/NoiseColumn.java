// Stand-in for Minecraft's NoiseColumn: only what this project calls.
package net.minecraft.world.level;

public class NoiseColumn {
}
