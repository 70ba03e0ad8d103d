// Stand-in for NeoForge's VillagerTradesEvent: one profession's trades, by level.
package net.neoforged.neoforge.event.village;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.neoforged.bus.api.Event;

/**
 * No profession is kept, unlike NeoForge, whose event also answers getType.
 */
public class VillagerTradesEvent extends Event {
    private final Map<Integer, List<VillagerTrades.ItemListing>> trades;

    public VillagerTradesEvent(Map<Integer, List<VillagerTrades.ItemListing>> trades) {
        this.trades = trades;
    }

    public Map<Integer, List<VillagerTrades.ItemListing>> getTrades() {
        return trades;
    }
}
