// Stand-in for Minecraft's GuiGraphics: a screen of a size; fills are recorded, nothing is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    private final int width;
    private final int height;
    private final List<int[]> fills = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        // Corners are kept as given; Minecraft's fill swaps reversed corners before drawing.
        fills.add(new int[] {minX, minY, maxX, maxY, color});
    }

    /** The fills made, each as {minX, minY, maxX, maxY, colour}. */
    public List<int[]> fills() {
        return fills;
    }
}
