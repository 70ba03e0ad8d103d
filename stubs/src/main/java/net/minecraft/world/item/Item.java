// Stand-in for Minecraft's Item: only what this project calls.
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {
    }

    public interface TooltipContext {
    }

    public static class Properties {
    }
}
