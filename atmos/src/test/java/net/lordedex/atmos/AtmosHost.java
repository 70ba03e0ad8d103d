/*
 * Starts the mod and a small game world once per JVM and keeps them in static fields that every
 * test shares. start lists the loaded mods, constructs PolisAtmos on a fresh mod bus as a client,
 * and posts the registry, capability, setup and client registration events in order. It then joins
 * a server level to a client level through a packet listener, adds a server player, and installs
 * the client level and a local player into Minecraft. place writes a block to both levels, tick
 * advances the server, and tooltip gathers the lines from the game event bus.
 */
package net.lordedex.atmos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforge.registries.RegisterEvent;

/** The loader's and the game's part for the tests: the mod started once per test JVM, a server level and a client. */
final class AtmosHost {
    /**
     * A single container is used so that tests can read back what the mod registered on it, such
     * as its common config.
     */
    static final ModContainer CONTAINER = new ModContainer(PolisAtmos.MOD_ID);
    /**
     * The event is kept after posting, so tests can render every GUI layer the mod registered.
     */
    static RegisterGuiLayersEvent layers;
    static MinecraftServer server;
    static ServerLevel level;
    static ClientLevel client;
    static ServerPlayer player;

    private AtmosHost() {
    }

    /**
     * Because start is synchronized and returns once server is set, the first caller's mod list
     * stays for the life of the JVM. A later call with other mods changes nothing.
     */
    static synchronized void start(String... otherMods) {
        if (server != null) {
            return;
        }
        Map<String, IModFileInfo> mods = new LinkedHashMap<>();
        for (String mod : otherMods) {
            // Each listed id is entered with a file info whose lookup returns null for any path,
            // so only the id itself counts.
            mods.put(mod, () -> path -> null);
        }
        // The list is fixed before the mod is constructed, because what the mod registers depends
        // on which ids the list holds.
        LoadingModList.of(mods);
        IEventBus modBus = BusBuilder.builder().build();
        // Dist.CLIENT makes the mod also wire its client-side listeners, which the screen, veil
        // and fog tests need.
        new PolisAtmos(modBus, CONTAINER, Dist.CLIENT);
        // Each registry key gets its own RegisterEvent, so every deferred entry exists before the
        // capability and setup events below look it up.
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU,
                Registries.MOB_EFFECT, Registries.DATA_COMPONENT_TYPE)) {
            modBus.post(new RegisterEvent(key));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterClientExtensionsEvent());
        layers = modBus.post(new RegisterGuiLayersEvent());

        server = new MinecraftServer();
        // The minimum Y of -64 and height of 384 give buildable Y from -64 to 319 in both levels.
        level = new ServerLevel(server, -64, 384);
        client = new ClientLevel(-64, 384);
        // Client-bound data such as readings and outpost rows arrives through this listener.
        // Connecting again later resends it.
        server.connect(new ClientPacketListener(client));
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
        // Client handlers reach the level and player through the Minecraft singleton, so both
        // fields must be set before any client event is posted.
        Minecraft.getInstance().level = client;
        Minecraft.getInstance().player = new LocalPlayer(client);
    }

    static void place(BlockPos pos, BlockState state) {
        // Shifting right by 4 turns block coordinates into chunk coordinates (x 100 gives chunk
        // 6). Passing true makes sure the chunk exists before setBlock.
        level.getChunkSource().getChunk(pos.getX() >> 4, pos.getZ() >> 4, true);
        level.setBlock(pos, state, Block.UPDATE_ALL);
        // The same state is written on the client, so client-side reads match without a block
        // update packet.
        client.setBlock(pos, state, Block.UPDATE_ALL);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // A supplier that always answers true tells tickServer it has time left for the whole
            // tick.
            server.tickServer(() -> true);
        }
    }

    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The event collects lines into the list. Each line's toString yields the "[COLOUR]key"
        // strings the tests compare against.
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines, null));
        return lines.stream().map(Object::toString).toList();
    }
}
