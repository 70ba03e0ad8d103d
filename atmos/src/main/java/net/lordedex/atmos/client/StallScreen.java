/*
 * Container screen for StallMenu. It draws one opaque grey rectangle the size of the panel and
 * uses a panel height of 132.
 */
package net.lordedex.atmos.client;

import net.lordedex.atmos.outpost.StallMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The stall's screen: a plain panel under the stall's and the player's slots. */
public class StallScreen extends AbstractContainerScreen<StallMenu> {

    private static final int PANEL = 0xFFC6C6C6;
    private static final int HEIGHT = 132;

    public StallScreen(StallMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // Set in the constructor so it is in place before the screen's init positions the panel
        // from imageWidth and imageHeight.
        imageHeight = HEIGHT;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The leading FF alpha in PANEL makes the fill fully opaque.
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, PANEL);
    }
}
