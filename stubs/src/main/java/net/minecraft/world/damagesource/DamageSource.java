// Stand-in for Minecraft's DamageSource: only what this project calls.
package net.minecraft.world.damagesource;

public class DamageSource {
}
