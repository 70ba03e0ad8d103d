/*
 * Plays the host for polis_perf in the order a loader and server would. The mod ids from the
 * arguments go into FML's loading mod list before PolisPerf is built, so PatchPlugin's mod checks
 * can find them. A wanderer trade event and a villager trade event are then posted on
 * NeoForge.EVENT_BUS, each built from listings that hand out the no_trade relic. The level-1
 * farmer offers are printed afterwards to show which survive. A server start and stop close the
 * run.
 */
package net.lordedex.examples;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lordedex.perf.PolisPerf;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;
import net.neoforged.neoforge.event.village.WandererTradesEvent;
import net.neoforged.neoforgespi.language.IModFileInfo;

/**
 * The host's part for polis_perf: what the loader and a server do. The arguments are the ids of
 * the other mods that are loaded.
 */
public final class PerfStart {
    public static void main(String[] args) {
        Map<String, IModFileInfo> mods = new LinkedHashMap<>();
        for (String id : args) {
            // Each id maps to a file info whose lambda resolves a requested path under mods/<id>.
            // The LinkedHashMap keeps the argument order for the printout, and a repeated id keeps
            // one entry.
            mods.put(id, () -> path -> java.nio.file.Path.of("mods", id).resolve(String.join("/", path)));
        }
        // This must come before new PolisPerf(), since PatchPlugin reads LoadingModList.get() to
        // decide whether a mod-bound patch applies.
        LoadingModList.of(mods);
        System.out.println("loaded mods: " + mods.keySet());
        // Built before any event is posted below.
        new PolisPerf();

        // Items and the data pack's #everdawn:no_trade tag.
        Item emerald = item("minecraft", "emerald");
        Item bread = item("minecraft", "bread");
        Item relic = item("everdawn", "sunken_relic");
        // The relic is made the only member of everdawn:no_trade, while emerald and bread stay
        // outside it.
        BuiltInRegistries.ITEM.bindTag(ItemTags.create(ResourceLocation.fromNamespaceAndPath("everdawn", "no_trade")),
                List.of(relic));

        // A data load: the wanderer's trades first, then a farmer's, posted as the server posts them once per profession.
        NeoForge.EVENT_BUS.post(new WandererTradesEvent(new ArrayList<>(List.of(
                (trader, random) -> new MerchantOffer(new ItemStack(emerald, 5), new ItemStack(relic)))), new ArrayList<>()));
        // The key 1 is the trade level. Each List.of is copied into an ArrayList, because event
        // handlers can only add to or remove from a mutable list.
        Map<Integer, List<VillagerTrades.ItemListing>> trades = new HashMap<>();
        trades.put(1, new ArrayList<>(List.of(
                (trader, random) -> new MerchantOffer(new ItemStack(emerald), new ItemStack(bread, 6)),
                (trader, random) -> new MerchantOffer(new ItemStack(emerald, 20), new ItemStack(relic)))));
        // This is posted once, here for the single farmer profession.
        NeoForge.EVENT_BUS.post(new VillagerTradesEvent(trades));
        RandomSource random = RandomSource.create();
        // Walks the level-1 list as it stands after the event, so it reflects any change a handler
        // made.
        for (VillagerTrades.ItemListing listing : trades.get(1)) {
            // The trader is null because these listings never read it. A null offer is printed as
            // withheld; otherwise the result count and registry key are shown, for example "6 x
            // minecraft:bread".
            MerchantOffer offer = listing.getOffer(null, random);
            System.out.println("offer: " + (offer == null ? "withheld"
                    : offer.getResult().getCount() + " x " + BuiltInRegistries.ITEM.getKey(offer.getResult().getItem())));
        }

        MinecraftServer server = new MinecraftServer();
        // Start is posted before stopping, the order a real server follows.
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(server));
    }

    /**
     * Registers a plain item under namespace:path and returns the registered instance for use in
     * the offers and the tag.
     */
    private static Item item(String namespace, String path) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(namespace, path),
                new Item(new Item.Properties()));
    }
}
