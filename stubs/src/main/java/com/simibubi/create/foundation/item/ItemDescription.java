// Stand-in for Create's ItemDescription: an item's summary line, read from its lang key.
package com.simibubi.create.foundation.item;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemDescription {
    private ItemDescription() {
    }

    public static class Modifier implements TooltipModifier {
        private final Item item;
        private final FontHelper.Palette palette;

        public Modifier(Item item, FontHelper.Palette palette) {
            this.item = item;
            this.palette = palette;
        }

        @Override
        public void modify(ItemTooltipEvent context) {
            // Adds the summary line every time, whereas Create's tooltip shows it only while Shift
            // is held.
            context.getToolTip().add(Component.translatable(item.getDescriptionId() + ".tooltip.summary")
                    .withStyle(palette.primary()));
        }
    }
}
