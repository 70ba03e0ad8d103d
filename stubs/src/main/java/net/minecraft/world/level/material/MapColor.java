// Stand-in for Minecraft's MapColor: only what this project calls.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor METAL = new MapColor();
    public static final MapColor WOOD = new MapColor();
    public static final MapColor WOOL = new MapColor();
    public static final MapColor COLOR_ORANGE = new MapColor();
    public static final MapColor COLOR_YELLOW = new MapColor();

    private MapColor() {
    }
}
