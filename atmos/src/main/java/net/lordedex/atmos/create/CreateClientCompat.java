/*
 * Registers Create's client-side extras for this mod during client setup. init subscribes setup,
 * which queues work to add the mod's ponder plugin and Create-style tooltip summaries. Two small
 * helpers let client code test for goggles and for the scrubber block by delegating to
 * CreateCompat.
 */
package net.lordedex.atmos.create;

import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.KineticStats;
import com.simibubi.create.foundation.item.TooltipModifier;

import net.createmod.catnip.lang.FontHelper;
import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-side Create hooks. Only initialised when Create is loaded.
 */
public final class CreateClientCompat {

    private CreateClientCompat() {}

    public static void init(IEventBus modBus) {
        modBus.addListener(CreateClientCompat::setup);
    }

    private static void setup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread rather than on the parallel setup
        // threads.
        event.enqueueWork(() -> {
            PonderIndex.addPlugin(new AtmosPonder());
            summaries();
        });
    }

    /**
     * Adds Create's item description and kinetic stats to the tooltips of
     * every item in this mod's namespace.
     */
    private static void summaries() {
        // Scans the whole item registry at setup time and picks items in the polis_atmos
        // namespace. mapNull wraps the kinetic-stats modifier, so items without kinetic stats
        // still get the description.
        for (Item item : BuiltInRegistries.ITEM) {
            if ("polis_atmos".equals(BuiltInRegistries.ITEM.getKey(item).getNamespace())) {
                TooltipModifier.REGISTRY.register(item,
                        new ItemDescription.Modifier(item, FontHelper.Palette.STANDARD_CREATE)
                                .andThen(TooltipModifier.mapNull(KineticStats.create(item))));
            }
        }
    }

    public static boolean wearingGoggles(Player player) {
        return CreateCompat.wearingGoggles(player);
    }

    public static boolean isScrubber(BlockState state) {
        return state.is(CreateCompat.SCRUBBER.get());
    }
}
