/*
 * Wires the mod's client side from one init call: the mod bus gets menu screens, the hidden-effect
 * extension, tool looks and Veil, and the game bus gets logout cleanup, tooltips, leak particles,
 * fog and ash fall. It also hands Polis suppliers for readings, outpost rows, outpost rules and a
 * survey check, so Polis can read this mod's client data without depending on it. The cached
 * readings and outpost rows are cleared on logout so nothing carries over into the next server.
 * Create's client hooks are attached only when Create is loaded.
 */
package net.lordedex.atmos.client;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientMobEffectExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.AtmosConfig;
import net.lordedex.atmos.create.CreateClientCompat;
import net.lordedex.atmos.outpost.OutpostRegistry;
import net.lordedex.atmos.outpost.StallMenu;
import net.lordedex.atmos.record.OutpostRows;
import net.lordedex.atmos.registry.AtmosComponents;
import net.lordedex.atmos.registry.AtmosEffects;
import net.lordedex.atmos.registry.AtmosItems;

/** All client-only wiring. */
public final class AtmosClient {

    private AtmosClient() {}

    /**
     * Registration-time listeners go on the given mod bus, and in-game events go on
     * NeoForge.EVENT_BUS.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(AtmosClient::onClientExtensions);
        // Both the counter and the muster cot menu open the same StallScreen, and the cast assumes
        // both menu types produce StallMenu instances.
        modBus.addListener((RegisterMenuScreensEvent event) -> {
            event.register(OutpostRegistry.COUNTER_MENU.get(),
                    (menu, inventory, title) -> new StallScreen((StallMenu) menu, inventory, title));
            event.register(OutpostRegistry.MUSTER_COT_MENU.get(),
                    (menu, inventory, title) -> new StallScreen((StallMenu) menu, inventory, title));
        });
        ToolLooks.init(modBus);
        modBus.addListener(Veil::register);

        // The client-side data Polis reads from this mod.
        PolisApi.readings(Readings::current);
        PolisApi.outposts(OutpostRows::current);
        PolisApi.outpostRules(AtmosConfig::outpostRules);
        PolisApi.surveyor(AtmosClient::maySurvey);

        // Readings and outpost rows are per-session caches, so each is forgotten on logout and the
        // next world starts empty.
        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> Readings.forget());
        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut event) -> OutpostRows.forget());
        NeoForge.EVENT_BUS.addListener(AtmosClient::onTooltip);
        NeoForge.EVENT_BUS.addListener(LeakParticles::onClientTick);
        NeoForge.EVENT_BUS.addListener(Fog::onRenderFog);
        NeoForge.EVENT_BUS.addListener(Fog::onFogColor);
        NeoForge.EVENT_BUS.addListener(AshFall::onClientTick);

        // Create's tooltips and ponder scenes, only when Create is loaded.
        if (ModList.get().isLoaded("create")) {
            CreateClientCompat.init(modBus);
        }
    }

    /**
     * The layer effect still applies but is hidden from both the inventory list and the on-screen
     * effect icons.
     */
    private static void onClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerMobEffect(new IClientMobEffectExtensions() {
            @Override
            public boolean isVisibleInInventory(MobEffectInstance instance) {
                return false;
            }

            @Override
            public boolean isVisibleInGui(MobEffectInstance instance) {
                return false;
            }
        }, AtmosEffects.LAYER);
    }

    /** Blind from the configured layer on unless a sounding glass is held. */
    static boolean maySurvey(Player player) {
        // Example: with surveyBlindFromLayer at 3, a player where layerAt returns 2 may survey
        // bare-handed, while at layer 3 or deeper a sounding glass is needed in either hand.
        String dimension = player.level().dimension().location().toString();
        int layer = PolisApi.client().layerAt(dimension, player.getBlockX(), player.getBlockZ());
        return layer < AtmosConfig.surveyBlindFromLayer()
                || player.getMainHandItem().is(AtmosItems.SOUNDING_GLASS.get())
                || player.getOffhandItem().is(AtmosItems.SOUNDING_GLASS.get());
    }

    static void onTooltip(ItemTooltipEvent event) {
        // Only the presence of the TAINTED component is checked, not its value, and the line is
        // added in red.
        if (event.getItemStack().has(AtmosComponents.TAINTED.get())) {
            event.getToolTip().add(Component.translatable("polis_atmos.tooltip.tainted")
                    .withStyle(ChatFormatting.RED));
        }
    }

}
