// Stand-in for Create's KineticStats: a kinetic block item's stress impact line.
package com.simibubi.create.foundation.item;

import javax.annotation.Nullable;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.kinetics.base.IRotate;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public class KineticStats implements TooltipModifier {
    private final Block block;

    public KineticStats(Block block) {
        this.block = block;
    }

    /** The stats of a kinetic block's item; null for any other item. */
    @Nullable
    public static KineticStats create(Item item) {
        return item instanceof BlockItem blockItem && blockItem.getBlock() instanceof IRotate
                ? new KineticStats(blockItem.getBlock()) : null;
    }

    @Override
    public void modify(ItemTooltipEvent context) {
        // Only the impact line is made here, whereas Create's kinetic stats also list a
        // generator's stress capacity.
        double impact = BlockStressValues.getImpact(block);
        if (impact > 0) {
            context.getToolTip().add(Component.translatable("create.tooltip.stressImpact", impact)
                    .withStyle(ChatFormatting.GRAY));
        }
    }
}
