// Stand-in for Create's TooltipModifier: what Create adds to an item's tooltip, applied as the tooltip is built.
package com.simibubi.create.foundation.item;

import javax.annotation.Nullable;

import com.simibubi.create.api.registry.SimpleRegistry;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public interface TooltipModifier {
    SimpleRegistry<Item, TooltipModifier> REGISTRY = Registrations.listening(SimpleRegistry.create());

    TooltipModifier EMPTY = event -> {
    };

    void modify(ItemTooltipEvent context);

    default TooltipModifier andThen(TooltipModifier after) {
        return after == EMPTY ? this : event -> {
            modify(event);
            after.modify(event);
        };
    }

    static TooltipModifier mapNull(@Nullable TooltipModifier modifier) {
        return modifier == null ? EMPTY : modifier;
    }

    /** Create's client listens to every tooltip and applies the item's modifier. */
    final class Registrations {
        private Registrations() {
        }

        static SimpleRegistry<Item, TooltipModifier> listening(SimpleRegistry<Item, TooltipModifier> registry) {
            NeoForge.EVENT_BUS.addListener((ItemTooltipEvent event) -> {
                TooltipModifier modifier = registry.get(event.getItemStack().getItem());
                if (modifier != null) {
                    modifier.modify(event);
                }
            });
            return registry;
        }
    }
}
