// Stand-in for Minecraft's ParticleTypes: only what this project calls.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType ASH = new SimpleParticleType("minecraft:ash");
    public static final SimpleParticleType DRIPPING_WATER = new SimpleParticleType("minecraft:dripping_water");

    private ParticleTypes() {
    }
}
