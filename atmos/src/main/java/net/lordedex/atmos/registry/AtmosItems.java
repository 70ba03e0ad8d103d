package net.lordedex.atmos.registry;

import net.lordedex.atmos.PolisAtmos;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's own items. Without Create, sounding_glass is the only item the mod registers.
 */
public final class AtmosItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(PolisAtmos.MOD_ID);

    /** Held in either hand, it lets a player survey over a blind layer. */
    public static final DeferredItem<Item> SOUNDING_GLASS =
            ITEMS.register("sounding_glass", () -> new Item(new Item.Properties()));

    private AtmosItems() {}
}
