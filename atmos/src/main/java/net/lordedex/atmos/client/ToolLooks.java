package net.lordedex.atmos.client;

import net.lordedex.api.PolisApi;
import net.lordedex.atmos.AtmosConfig;
import net.lordedex.atmos.PolisAtmos;
import net.lordedex.atmos.registry.AtmosItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/** How the mod's tools look: the sounding glass shows whether its holder stands over a blind layer. */
public final class ToolLooks {

    public static final ResourceLocation BLIND = ResourceLocation.fromNamespaceAndPath(PolisAtmos.MOD_ID, "blind");

    private ToolLooks() {}

    /**
     * Setup is hooked on the mod bus, where FMLClientSetupEvent is fired.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(ToolLooks::setup);
    }

    private static void setup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread, after the parallel setup.
        event.enqueueWork(() -> ItemProperties.register(AtmosItems.SOUNDING_GLASS.get(), BLIND,
                (stack, level, holder, seed) -> holder != null && layersPastBlind(holder) >= 0 ? 1.0F : 0.0F));
    }

    /** How many layers the entity stands past the blind one: 0 on it, negative above it. */
    static int layersPastBlind(Entity entity) {
        String dimension = entity.level().dimension().location().toString();
        // Example: layer 5 with the setting at 3 gives 2, and layer 1 gives -2.
        return PolisApi.client().layerAt(dimension, entity.getBlockX(), entity.getBlockZ())
                - AtmosConfig.surveyBlindFromLayer();
    }
}
