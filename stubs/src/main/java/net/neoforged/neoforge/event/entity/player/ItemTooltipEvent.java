// Stand-in for NeoForge's ItemTooltipEvent: a stack's tooltip lines, as they are built.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.bus.api.Event;

public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    /**
     * Player and flags are stored but not given out, unlike NeoForge's getEntity and getFlags.
     */
    @Nullable
    private final Player player;
    private final List<Component> toolTip;
    private final TooltipFlag flags;

    public ItemTooltipEvent(ItemStack stack, @Nullable Player player, List<Component> toolTip, TooltipFlag flags) {
        this.stack = stack;
        this.player = player;
        this.toolTip = toolTip;
        this.flags = flags;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public List<Component> getToolTip() {
        return toolTip;
    }
}
