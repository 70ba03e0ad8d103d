/*
 * Runs the mod outside a real game as a printed walkthrough. main builds the mod list, with Create
 * unless the without-create argument is given, and drives the mod through construction and the
 * registry, capability, setup and client events on its own bus. It then joins a server level to a
 * client level with a player on each side. createSide runs only when Create is listed; it places
 * and drives each Create machine and prints what they report. clientSide opens the stall screens
 * and checks the veil, survey, fog, particles and tooltips before logging out, and main then
 * connects again to show that rows and readings come back.
 */
package net.lordedex.examples;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.equipment.goggles.GogglesItem;

import net.createmod.ponder.foundation.PonderIndex;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.AtmosConfig;
import net.lordedex.atmos.PolisAtmos;
import net.lordedex.atmos.air.ExposureFactors;
import net.lordedex.atmos.client.ToolLooks;
import net.lordedex.atmos.create.CreateCompat;
import net.lordedex.atmos.outpost.OutpostRegistry;
import net.lordedex.atmos.registry.AtmosComponents;
import net.lordedex.atmos.registry.AtmosEffects;
import net.lordedex.atmos.registry.AtmosItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.LoadingModList;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforgespi.language.IModFileInfo;

/**
 * The host's part for polis_atmos: what the loader and the game do. Give {@code without-create}
 * to load the mod without Create.
 */
public final class AtmosStart {
    private static final String OVERWORLD = "minecraft:overworld";

    public static void main(String[] args) {
        // The argument may appear anywhere in args. Any other argument is ignored.
        boolean create = !List.of(args).contains("without-create");
        Map<String, IModFileInfo> mods = new LinkedHashMap<>();
        mods.put(PolisAtmos.MOD_ID, () -> path -> null);
        if (create) {
            mods.put("create", () -> path -> null);
        }
        // The list must be set before PolisAtmos is constructed, since the mod's Create content is
        // registered only when create is in it.
        LoadingModList.of(mods);
        System.out.println("loaded mods: " + mods.keySet());

        // The loader: construct the mod for the client, then the registry, capability and setup events.
        IEventBus modBus = BusBuilder.builder().build();
        // The container is not kept, so nothing registered on it is read back here.
        new PolisAtmos(modBus, new ModContainer(PolisAtmos.MOD_ID), Dist.CLIENT);
        for (var key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.MENU,
                Registries.MOB_EFFECT, Registries.DATA_COMPONENT_TYPE)) {
            modBus.post(new RegisterEvent(key));
        }
        // The goggles are registered whether or not Create is listed, but only createSide uses
        // them.
        GogglesItem goggles = Registry.register(BuiltInRegistries.ITEM,
                ResourceLocation.fromNamespaceAndPath("create", "goggles"), new GogglesItem(new Item.Properties()));
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterClientExtensionsEvent());
        // The posted event is kept so that clientSide can render the layers the mod registered.
        RegisterGuiLayersEvent layers = modBus.post(new RegisterGuiLayersEvent());
        System.out.println("registered blocks: " + ours(BuiltInRegistries.BLOCK) + ", items: "
                + ours(BuiltInRegistries.ITEM) + ", block entities: " + ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));

        // A server with one level, and a client joined to it that sees the same blocks.
        MinecraftServer server = new MinecraftServer();
        // The minimum Y of -64 and height of 384 match the levels built by the test host.
        ServerLevel level = new ServerLevel(server, -64, 384);
        ClientLevel clientLevel = new ClientLevel(-64, 384);
        server.connect(new ClientPacketListener(clientLevel));
        ServerPlayer player = new ServerPlayer(level);
        // The server player and the local player both start at (4, 64, 4), in chunk column 0.
        player.setPos(4, 64, 4);
        level.addFreshEntity(player);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.level = clientLevel;
        minecraft.player = new LocalPlayer(clientLevel);
        minecraft.player.setPos(4, 64, 4);
        // Day time 1000 is daylight, so the cot below is used by day.
        level.setDayTime(1000);

        if (create) {
            createSide(server, level, clientLevel, player, goggles);
        }
        clientSide(minecraft, layers);
        server.connect(new ClientPacketListener(clientLevel));
        System.out.println("  connected again, no haul changed: readings " + PolisApi.readings() + ", outposts " + PolisApi.outposts());
    }

    private static void createSide(MinecraftServer server, ServerLevel level, ClientLevel clientLevel,
            ServerPlayer player, GogglesItem goggles) {
        System.out.printf("stress impacts per rpm: scrubber %.1f, lung pump %.1f, grow lamp %.1f%n",
                BlockStressValues.getImpact(CreateCompat.SCRUBBER.get()),
                BlockStressValues.getImpact(CreateCompat.LUNG_PUMP.get()),
                BlockStressValues.getImpact(CreateCompat.GROW_LAMP.get()));
        // The scrubber's impact follows the config at once, so the next read prints 12.5.
        AtmosConfig.SCRUBBER_STRESS_PER_RPM.set(12.5);
        System.out.printf("  scrubber after the seal settings change to 12.5: %.1f%n",
                BlockStressValues.getImpact(CreateCompat.SCRUBBER.get()));

        BlockPos scrubber = new BlockPos(0, 64, 0);
        place(level, clientLevel, scrubber, CreateCompat.SCRUBBER.get().defaultBlockState());
        // Asking for the north face is enough here, since the printout checks that every face
        // returns this same handler.
        var items = level.getCapability(Capabilities.ItemHandler.BLOCK, scrubber, Direction.NORTH);
        items.insertItem(0, new ItemStack(AtmosItems.SOUNDING_GLASS.get()), false);
        var fluids = level.getCapability(Capabilities.FluidHandler.BLOCK, scrubber, Direction.DOWN);
        // Executing fill returns the amount actually taken out of the 5000 mB offered.
        int filled = fluids.fill(new FluidStack(Fluids.WATER, 5000), IFluidHandler.FluidAction.EXECUTE);
        System.out.println("scrubber: item handler on every face the same: "
                + List.of(Direction.values()).stream().allMatch(side ->
                        level.getCapability(Capabilities.ItemHandler.BLOCK, scrubber, side) == items)
                + ", slot 0 holds " + items.getStackInSlot(0) + ", outlets took " + filled + " mB of 5000");

        BlockPos pump = new BlockPos(6, 64, 6);
        place(level, clientLevel, pump, CreateCompat.LUNG_PUMP.get().defaultBlockState());
        // The pump is still, so recovery is zero. At (6, 64, 6) it is about 2.8 blocks from the
        // player, since the square root of 2² + 2² is about 2.8.
        System.out.println("recovery near a still pump: " + ExposureFactors.recovery(player));
        CreateCompat.LUNG_PUMP_BE.get().getBlockEntity(level, pump).setSpeed(32);
        System.out.println("  near the pump turning at 32 rpm: " + ExposureFactors.recovery(player));
        // The player moves far past the pump's reach, then returns to (4, 64, 4) for the cot step.
        player.setPos(40, 64, 40);
        System.out.println("  30 blocks away: " + ExposureFactors.recovery(player));
        player.setPos(4, 64, 4);

        BlockPos lamp = new BlockPos(8, 64, 0);
        place(level, clientLevel, lamp, CreateCompat.GROW_LAMP.get().defaultBlockState());
        var lampEntity = CreateCompat.GROW_LAMP_BE.get().getBlockEntity(level, lamp);
        lampEntity.setSpeed(64);
        // Light is read while the lamp turns, before it is stopped.
        int lit = level.getBlockState(lamp).getLightEmission();
        lampEntity.setSpeed(0);
        System.out.println("grow lamp light turning: " + lit + ", still: " + level.getBlockState(lamp).getLightEmission());

        ItemStack cots = new ItemStack(CreateCompat.COT_ITEM.get());
        int stacksTo = cots.getMaxStackSize();
        String cotItem = cots.getItem().getClass().getSimpleName();
        player.setItemInHand(InteractionHand.MAIN_HAND, cots);
        BlockPos floor = new BlockPos(2, 63, 2);
        level.setBlock(floor, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // Clicking the top face of the stone at y 63 places the cot at y 64, which is then used by
        // day.
        var placed = cots.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(2.5, 64, 2.5), Direction.UP, floor, false)));
        BlockPos cot = floor.above();
        var rest = level.getBlockState(cot).useWithoutItem(level, player, new BlockHitResult(cot.getCenter(), Direction.UP, cot, false));
        System.out.println("cot item: " + cotItem + " stacking to " + stacksTo + ", placed: " + placed + " ("
                + level.getBlockState(cot).getBlock().getClass().getSimpleName() + "), used at day time "
                + level.getDayTime() + ": " + rest + ", sleeping: " + player.isSleeping());
        // The loop stops as soon as the player wakes, with at most 120 ticks, so the printed day
        // time is that of the waking tick.
        for (int i = 0; i < 120 && player.isSleeping(); i++) {
            server.tickServer(() -> true);
        }
        System.out.println("  after the rest: day time " + level.getDayTime() + ", sleeping: " + player.isSleeping());

        // The board sits on top of the scrubber, so its haul counts what the scrubber holds: the
        // glass in slot 0 and the 40 grow lamps put into slot 1.
        BlockPos board = scrubber.above();
        place(level, clientLevel, board, CreateCompat.DEPOT_BOARD.get().defaultBlockState());
        items.insertItem(1, new ItemStack(CreateCompat.GROW_LAMP_ITEM.get(), 40), false);
        BlockPos barometer = new BlockPos(0, 143, 8);
        place(level, clientLevel, barometer, CreateCompat.BAROMETER.get().defaultBlockState());
        tick(server, 20);
        System.out.println("outpost rows on the client: " + PolisApi.outposts());
        System.out.println("readings on the client, clear: " + PolisApi.readings());
        // Rain and thunder are both on, so the second reading shows the storm's drop.
        level.setWeatherParameters(0, 6000, true, true);
        tick(server, 20);
        System.out.println("  in a thunderstorm: " + PolisApi.readings());

        System.out.println("goggles, bare head: " + CreateCompat.wearingGoggles(player));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(goggles));
        System.out.println("  Create's goggles: " + CreateCompat.wearingGoggles(player));
        // Once this predicate throws, the check relies on the head slot alone, so the bare head
        // and the helmet below are judged by that slot.
        GogglesItem.addIsWearingPredicate(wearer -> {
            throw new IllegalStateException("client config read on the server");
        });
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        System.out.println("  bare head once Create's check throws: " + CreateCompat.wearingGoggles(player));
        // Items under the creategoggles namespace count as goggles when worn on the head.
        Item helmet = Registry.register(BuiltInRegistries.ITEM,
                ResourceLocation.fromNamespaceAndPath("creategoggles", "brass_helmet"), new Item(new Item.Properties()));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(helmet));
        System.out.println("  a creategoggles helmet: " + CreateCompat.wearingGoggles(player));

        System.out.println("ponder plugins: " + PonderIndex.getAllPlugins().stream().map(p -> p.getModId()).toList());
        System.out.println("  scrubber tooltip: " + tooltip(new ItemStack(CreateCompat.SCRUBBER_ITEM.get())));
        System.out.println("  cot tooltip: " + tooltip(new ItemStack(CreateCompat.COT_ITEM.get())));
        System.out.println("  Create's goggles tooltip: " + tooltip(new ItemStack(goggles)));
    }

    private static void clientSide(Minecraft minecraft, RegisterGuiLayersEvent layers) {
        // Each stall menu type opens a screen with window id 1. It is sized with init before
        // rendering, and the first four entries of its first fill give the panel's rectangle.
        for (var menu : List.of(OutpostRegistry.COUNTER_MENU.get(), OutpostRegistry.MUSTER_COT_MENU.get())) {
            MenuScreens.create(menu, minecraft, 1, Component.translatable("container.polis_atmos.stall"));
            minecraft.screen.init(320, 240);
            GuiGraphics graphics = new GuiGraphics(320, 240);
            minecraft.screen.render(graphics, 0, 0, 0);
            System.out.println(BuiltInRegistries.MENU.getKey(menu) + " opens "
                    + minecraft.screen.getClass().getSimpleName() + ", panel " + List.of(graphics.fills().get(0)[0],
                    graphics.fills().get(0)[1], graphics.fills().get(0)[2], graphics.fills().get(0)[3]));
        }

        var extensions = RegisterClientExtensionsEvent.of(AtmosEffects.LAYER.get());
        // Amplifier 2 lasts 600 ticks. The printout gives the number of veil fills and the first
        // fill's alpha, read from the top byte of its ARGB colour.
        MobEffectInstance layer = new MobEffectInstance(AtmosEffects.LAYER, 600, 2);
        minecraft.player.addEffect(layer);
        GuiGraphics hud = new GuiGraphics(320, 240);
        layers.layers().values().forEach(drawn -> drawn.render(hud, null));
        System.out.printf("LAYER icon in inventory: %b, on the HUD: %b; veil at amplifier 2: %d fills, alpha 0x%X%n",
                extensions.isVisibleInInventory(layer), extensions.isVisibleInGui(layer), hud.fills().size(),
                hud.fills().get(0)[4] >>> 24);

        System.out.println("Polis reads outpost rules " + PolisApi.outpostRules() + ", readings "
                + PolisApi.readings().size() + ", outposts " + PolisApi.outposts().size());

        LocalPlayer player = minecraft.player;
        // Chunk columns 0, 1 and 2 get layers 2, 3 and 5. The player at x 4 is in column 0, x 20
        // is column 1, and x 36 is column 2.
        PolisApi.client().setLayer(OVERWORLD, 0, 0, 2);
        PolisApi.client().setLayer(OVERWORLD, 1, 0, 3);
        PolisApi.client().setLayer(OVERWORLD, 2, 0, 5);
        System.out.println("may survey over layer 2: " + PolisApi.maySurvey(player));
        player.setPos(20, 64, 4);
        System.out.println("  over layer 3 (blind from " + AtmosConfig.surveyBlindFromLayer() + "): "
                + PolisApi.maySurvey(player));
        ItemStack glass = new ItemStack(AtmosItems.SOUNDING_GLASS.get());
        // Holding the glass in the off hand lifts the block over layer 3. Its blind property is
        // read while the glass is still held.
        player.setItemInHand(InteractionHand.OFF_HAND, glass);
        System.out.println("  with a sounding glass in the off hand: " + PolisApi.maySurvey(player));
        System.out.println("the glass's blind property over layer 3: "
                + ItemProperties.getProperty(glass, ToolLooks.BLIND).call(glass, minecraft.level, player, 0));
        // The glass is put away first, so the fog values printed next are the ones seen without
        // it.
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        ViewportEvent.RenderFog fog = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(0.0F, 192.0F));
        ViewportEvent.ComputeFogColor colour = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(0.5F, 0.7F, 1.0F));
        System.out.printf("  fog over layer 3 without the glass: far plane %.0f, colour (%.2f, %.2f, %.2f)%n",
                fog.getFarPlaneDistance(), colour.getRed(), colour.getGreen(), colour.getBlue());
        player.setPos(36, 64, 4);
        ItemStack tainted = new ItemStack(AtmosItems.SOUNDING_GLASS.get());
        tainted.set(AtmosComponents.TAINTED.get(), Unit.INSTANCE);
        player.setItemInHand(InteractionHand.MAIN_HAND, tainted);
        // Five client ticks over layer 5 while holding a tainted stack. The counts printed next
        // come from the client level's particle list.
        for (int i = 0; i < 5; i++) {
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
        System.out.println("  5 client ticks over layer 5 holding a tainted stack: " + minecraft.level.particles().size()
                + " particles, the first " + minecraft.level.particles().get(0) + ", drips "
                + minecraft.level.particles().stream().filter(p -> p.contains("dripping")).count());

        System.out.println("tainted stack tooltip: " + tooltip(tainted) + "; plain: " + tooltip(glass));

        // Logging out empties the readings and the outposts. The connect at the end of main then
        // brings them back.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        System.out.println("after logging out: readings " + PolisApi.readings() + ", outposts " + PolisApi.outposts());
    }

    private static void place(ServerLevel level, ClientLevel clientLevel, BlockPos pos, BlockState state) {
        // Shifting right by 4 turns block coordinates into chunk coordinates. The chunk is created
        // before the block goes into it, and the client level gets the same state.
        level.getChunkSource().getChunk(pos.getX() >> 4, pos.getZ() >> 4, true);
        level.setBlock(pos, state, Block.UPDATE_ALL);
        clientLevel.setBlock(pos, state, Block.UPDATE_ALL);
    }

    private static void tick(MinecraftServer server, int ticks) {
        // A supplier that always answers true tells tickServer it never runs short of time within
        // a tick.
        for (int i = 0; i < ticks; i++) {
            server.tickServer(() -> true);
        }
    }

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Line components print as "[COLOUR]key" strings, which this method returns.
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines, null));
        return lines.stream().map(Object::toString).toList();
    }

    /**
     * Returns the registry paths whose namespace is this mod's id, in the registry's own order.
     */
    private static <T> List<String> ours(Registry<T> registry) {
        List<String> ours = new ArrayList<>();
        for (T entry : registry) {
            if (registry.getKey(entry).getNamespace().equals(PolisAtmos.MOD_ID)) {
                ours.add(registry.getKey(entry).getPath());
            }
        }
        return ours;
    }
}
