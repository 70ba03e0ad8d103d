/*
 * Registers two lowest-priority event listeners that wrap the villager and wandering trader trade
 * listings, so an offer whose result item is in the #everdawn:no_trade tag is withheld. Nothing is
 * registered when the TRADES switch is off. The tag is checked each time an offer is made, not
 * when listings are wrapped. Counts of wrapped listings feed the status text from said.
 */
package net.lordedex.perf;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;

final class Trades {
	private Trades() {
	}

	static final TagKey<Item> NO_TRADE =
			ItemTags.create(ResourceLocation.fromNamespaceAndPath("everdawn", "no_trade"));

	private static volatile int villagerListings;
	private static volatile int wandererListings;

	static void listen(IEventBus bus) {
		if (Switches.off(Targets.TRADES)) return;

		// LOWEST priority means listings added by listeners at higher priority are wrapped too.
		bus.addListener(EventPriority.LOWEST, Trades::villager);
		bus.addListener(EventPriority.LOWEST, Trades::wanderer);
	}

	private static void villager(VillagerTradesEvent event) {
		int count = 0;

		// Each map value holds one level's listings, and the counts from all levels are summed.
		for (List<VillagerTrades.ItemListing> level : event.getTrades().values()) {
			count += wrap(level);
		}

		villagerListings += count;
	}

	private static void wanderer(WandererTradesEvent event) {
		wandererListings = wrap(event.getGenericTrades()) + wrap(event.getRareTrades());
		villagerListings = 0;
	}

	private static int wrap(List<VillagerTrades.ItemListing> listings) {
		return TradeGate.wrapAll(listings, Closed::new, listing -> listing instanceof Closed);
	}

	static String said() {
		if (Switches.off(Targets.TRADES)) return "switched off (-Dpolis_perf.off)";

		// A tag missing from the registry gives an empty Optional and so counts as 0.
		int closed = BuiltInRegistries.ITEM.getTag(NO_TRADE).map(set -> set.size()).orElse(0);

		if (closed == 0) {
			return "applied, but #everdawn:no_trade holds nothing - every trade stands";
		}

		return "applied to " + villagerListings + " villager and "
				+ wandererListings + " wanderer listings, closing " + closed + " items";
	}

	/**
	 * The instanceof test in wrap recognises this type, so listings that are already wrapped are
	 * skipped.
	 */
	private record Closed(VillagerTrades.ItemListing delegate) implements VillagerTrades.ItemListing {
		@Override
		public MerchantOffer getOffer(Entity trader, RandomSource random) {
			// The delegate builds its offer first; the offer becomes null only if its result item
			// carries the tag.
			return TradeGate.offer(
					delegate::getOffer, trader, random, offer -> offer.getResult().is(NO_TRADE));
		}
	}
}
