// Stand-in for Minecraft's MobEffect: only what this project calls.
package net.minecraft.world.effect;

public class MobEffect {
}
