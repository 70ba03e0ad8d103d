/*
 * Tests the trade filter. Trades.listen wraps villager and wanderer listings so that any offer of
 * an item in Trades.NO_TRADE comes out null. Trades.said must give the same summary on every data
 * load rather than a running total. TradeGate.offer is checked on its own, with the closed test as
 * a plain predicate.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

import org.junit.jupiter.api.Test;

class TradesTest {

    private static Item item(String path) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("trades_test", path),
                new Item(new Item.Properties()));
    }

    private static VillagerTrades.ItemListing selling(Item item) {
        // Sells the item for an empty stack and ignores the trader and random source, which is why
        // getOffer(null, null) works below.
        return (trader, random) -> new MerchantOffer(ItemStack.EMPTY, new ItemStack(item));
    }

    @Test
    void taggedOffersAreWithheldAndEachDataLoadIsCountedAfresh() {
        Item bread = item("bread");
        Item relic = item("relic");
        // Relic alone is in the no-trade tag, so bread stays tradeable.
        BuiltInRegistries.ITEM.bindTag(Trades.NO_TRADE, List.of(relic));
        IEventBus bus = BusBuilder.builder().build();
        Trades.listen(bus);

        // Two loads with the same events must give the same summary, so counts are expected to
        // start over with each load.
        for (int load = 1; load <= 2; load++) {
            // Each data load posts the wanderer's trades first, then one event a profession.
            bus.post(new WandererTradesEvent(new ArrayList<>(List.of(selling(relic))), new ArrayList<>()));
            // The trailing null must stay a null entry, and the same list is then posted twice.
            // The expected 3 villager listings are this list's two real ones, counted once, plus
            // the lone bread listing.
            List<VillagerTrades.ItemListing> farmer = new ArrayList<>(Arrays.asList(selling(bread), selling(relic), null));
            bus.post(new VillagerTradesEvent(Map.of(1, farmer)));
            bus.post(new VillagerTradesEvent(Map.of(1, farmer)));
            bus.post(new VillagerTradesEvent(Map.of(1, new ArrayList<>(List.of(selling(bread))))));
            assertSame(bread, farmer.get(0).getOffer(null, null).getResult().getItem());
            assertNull(farmer.get(1).getOffer(null, null));
            assertNull(farmer.get(2));
            assertEquals("applied to 3 villager and 1 wanderer listings, closing 1 items", Trades.said(), "load " + load);
        }
    }

    @Test
    void theGatePassesWhatIsOpenAndNothingMade() {
        assertEquals("open", TradeGate.offer((trader, random) -> "open", null, null, offer -> false));
        assertNull(TradeGate.offer((trader, random) -> "shut", null, null, offer -> true));
        // A listing that makes no offer gives null without the closed test being asked.
        assertNull(TradeGate.offer((trader, random) -> null, null, null, offer -> {
            throw new AssertionError("closed asked about nothing");
        }));
    }
}
