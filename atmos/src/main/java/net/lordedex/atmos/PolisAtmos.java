/*
 * Sets the mod up when it is constructed, using the mod event bus. It attaches the item, effect,
 * data component and menu registers, then registers the common config spec. Create's blocks are
 * added only when a mod with id create is loaded, and the client hooks only on a client
 * distribution.
 */
package net.lordedex.atmos;

import net.lordedex.atmos.client.AtmosClient;
import net.lordedex.atmos.create.CreateCompat;
import net.lordedex.atmos.outpost.OutpostRegistry;
import net.lordedex.atmos.registry.AtmosComponents;
import net.lordedex.atmos.registry.AtmosEffects;
import net.lordedex.atmos.registry.AtmosItems;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/** Mod entry point: the registers, the settings, Create's blocks when Create is there, and the client. */
@Mod(PolisAtmos.MOD_ID)
public final class PolisAtmos {

    public static final String MOD_ID = "polis_atmos";

    public PolisAtmos(IEventBus modBus, ModContainer container, Dist dist) {
        AtmosItems.ITEMS.register(modBus);
        AtmosEffects.EFFECTS.register(modBus);
        AtmosComponents.COMPONENTS.register(modBus);
        OutpostRegistry.MENUS.register(modBus);
        container.registerConfig(ModConfig.Type.COMMON, AtmosConfig.SPEC);
        // Without Create loaded, CreateCompat.register is never called, so the create package's
        // blocks are never registered.
        if (ModList.get().isLoaded("create")) {
            CreateCompat.register(modBus);
        }
        // A dedicated server skips the client setup.
        if (dist.isClient()) {
            AtmosClient.init(modBus);
        }
    }
}
