// Stand-in for Minecraft's SoundType: only what this project calls.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType METAL = new SoundType();
    public static final SoundType WOOD = new SoundType();
    public static final SoundType COPPER = new SoundType();

    private SoundType() {
    }
}
