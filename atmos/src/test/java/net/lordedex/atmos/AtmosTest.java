/*
 * Checks each feature of the mod with Create among the loaded mods: registrations, stress impacts
 * tied to the config, the scrubber's handlers and save round trip, pump recovery, lamp light, the
 * cot's daytime rest, and boards and barometers reporting to the client. It also covers the
 * goggles check, stall screens, the layer veil, survey blocking, fog and particles, tooltips and
 * Ponder. All tests share one host and one server level, so each test places its blocks at its own
 * coordinates and puts back any config or weather it changes.
 */
package net.lordedex.atmos;

import static net.lordedex.atmos.AtmosHost.level;
import static net.lordedex.atmos.AtmosHost.place;
import static net.lordedex.atmos.AtmosHost.player;
import static net.lordedex.atmos.AtmosHost.tick;
import static net.lordedex.atmos.AtmosHost.tooltip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.equipment.goggles.GogglesItem;

import net.createmod.ponder.foundation.PonderIndex;
import net.lordedex.api.PolisApi;
import net.lordedex.atmos.air.ExposureFactors;
import net.lordedex.atmos.client.StallScreen;
import net.lordedex.atmos.client.ToolLooks;
import net.lordedex.atmos.create.BarometerBlockEntity;
import net.lordedex.atmos.create.CotBlock;
import net.lordedex.atmos.create.CreateCompat;
import net.lordedex.atmos.create.LungPumpBlockEntity;
import net.lordedex.atmos.create.ScrubberBlockEntity;
import net.lordedex.atmos.outpost.OutpostRegistry;
import net.lordedex.atmos.outpost.StallMenu;
import net.lordedex.atmos.registry.AtmosComponents;
import net.lordedex.atmos.registry.AtmosEffects;
import net.lordedex.atmos.registry.AtmosItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BedItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each thing the mod does, with Create loaded, through the mod as PolisAtmos joins it. */
class AtmosTest {
    /**
     * This is the dimension key passed to setLayer when giving chunk columns their layer.
     */
    private static final String OVERWORLD = "minecraft:overworld";

    @BeforeAll
    static void start() {
        // Listing create lets the mod register its Create-dependent blocks, items and block
        // entities.
        AtmosHost.start(PolisAtmos.MOD_ID, "create");
    }

    @Test
    void createBlocksItemsAndBlockEntitiesAreRegistered() {
        for (String name : List.of("scrubber", "depot_board", "lung_pump", "grow_lamp", "cot", "barometer")) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(PolisAtmos.MOD_ID, name);
            assertTrue(BuiltInRegistries.BLOCK.containsKey(id) && BuiltInRegistries.ITEM.containsKey(id), name);
            // Every name except cot has a block entity type; the cot has none.
            assertEquals(!name.equals("cot"), BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id), name);
        }
    }

    @Test
    void stressImpactsAndTheScrubberFollowsTheSealSettings() {
        // Create reads these values as per-rpm stress impacts. The scrubber's 8.0 is the config
        // value restored at the end of this test.
        assertEquals(4.0, BlockStressValues.getImpact(CreateCompat.LUNG_PUMP.get()));
        assertEquals(2.0, BlockStressValues.getImpact(CreateCompat.GROW_LAMP.get()));
        assertEquals(8.0, BlockStressValues.getImpact(CreateCompat.SCRUBBER.get()));
        // The scrubber's impact follows the config at once without registering anything again.
        // Putting 8.0 back keeps other tests on the usual value.
        AtmosConfig.SCRUBBER_STRESS_PER_RPM.set(12.5);
        assertEquals(12.5, BlockStressValues.getImpact(CreateCompat.SCRUBBER.get()));
        AtmosConfig.SCRUBBER_STRESS_PER_RPM.set(8.0);
    }

    @Test
    void theScrubbersHandlersAreOnEveryFaceAndKeepWhatIsPutIn() {
        // Each test uses its own far-apart coordinates, so blocks placed by earlier tests in the
        // shared level stay out of the way.
        BlockPos pos = new BlockPos(100, 64, 100);
        place(pos, CreateCompat.SCRUBBER.get().defaultBlockState());
        IItemHandler items = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
        for (Direction side : Direction.values()) {
            // assertSame checks identity: every face returns the very same item handler and fluid
            // handler objects as the UP face.
            assertSame(items, level.getCapability(Capabilities.ItemHandler.BLOCK, pos, side));
            assertSame(level.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.UP),
                    level.getCapability(Capabilities.FluidHandler.BLOCK, pos, side));
        }
        // An empty remainder means the whole stack went into slot 8, so the handler has at least
        // nine slots.
        assertTrue(items.insertItem(8, new ItemStack(AtmosItems.SOUNDING_GLASS.get()), false).isEmpty());
        IFluidHandler fluids = level.getCapability(Capabilities.FluidHandler.BLOCK, pos, Direction.DOWN);
        // Of the 4500 mB offered, 4000 are taken, so the outlets have room for 4000 mB and the
        // other 500 are refused.
        assertEquals(4000, fluids.fill(new FluidStack(Fluids.WATER, 4500), IFluidHandler.FluidAction.EXECUTE));

        ScrubberBlockEntity saved = CreateCompat.SCRUBBER_BE.get().getBlockEntity(level, pos);
        ScrubberBlockEntity loaded = CreateCompat.SCRUBBER_BE.get().create(pos, saved.getBlockState());
        // The saved tag is loaded into a freshly created block entity, so the two checks below
        // show the slot contents and the fluid surviving a round trip.
        loaded.loadWithComponents(saved.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertSame(AtmosItems.SOUNDING_GLASS.get(), loaded.automation().getStackInSlot(8).getItem());
        assertEquals(4000, loaded.outlets().getFluidAmount());
    }

    @Test
    void onlyATurningPumpNearThePlayerGivesRecovery() {
        BlockPos pos = new BlockPos(200, 64, 200);
        place(pos, CreateCompat.LUNG_PUMP.get().defaultBlockState());
        // The player stands 5 blocks east of the pump along x.
        player.setPos(205, 64, 200);
        assertEquals(0.0, ExposureFactors.recovery(player), "still");
        // A negative speed still counts as turning, so spin direction does not matter.
        CreateCompat.LUNG_PUMP_BE.get().getBlockEntity(level, pos).setSpeed(-16);
        assertEquals(LungPumpBlockEntity.RECOVERY, ExposureFactors.recovery(player));
        // At 208.6, recovery drops to zero, so the reach lies above 5 blocks and below 8.6 blocks.
        player.setPos(208.6, 64, 200);
        assertEquals(0.0, ExposureFactors.recovery(player), "past the reach");
        // The local player lives in the client level, not in the server level that holds the pump,
        // so it gets no recovery.
        assertEquals(0.0, ExposureFactors.recovery(Minecraft.getInstance().player), "another level");
    }

    @Test
    void theGrowLampIsLitWhileItTurns() {
        BlockPos pos = new BlockPos(300, 64, 300);
        place(pos, CreateCompat.GROW_LAMP.get().defaultBlockState());
        var lamp = CreateCompat.GROW_LAMP_BE.get().getBlockEntity(level, pos);
        assertEquals(0, level.getBlockState(pos).getLightEmission());
        lamp.setSpeed(64);
        // Light emission is read from the block state, so setting the speed must change the state
        // itself: 15 while turning at 64 rpm, 0 once stopped.
        assertEquals(15, level.getBlockState(pos).getLightEmission());
        lamp.setSpeed(0);
        assertEquals(0, level.getBlockState(pos).getLightEmission());
    }

    @Test
    void aCotIsPlacedAsABedAndARestByDayEndsAtNightfall() {
        ItemStack cot = new ItemStack(CreateCompat.COT_ITEM.get());
        // The cot item is a BedItem that stacks to 1.
        assertInstanceOf(BedItem.class, cot.getItem());
        assertEquals(1, cot.getMaxStackSize());
        BlockPos floor = new BlockPos(400, 63, 400);
        place(floor, Blocks.STONE.defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, cot);
        // Clicking the top face of the stone at y 63 places the cot one block up, at y 64.
        cot.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(400.5, 64, 400.5), Direction.UP, floor, false)));
        BlockPos pos = floor.above();
        assertInstanceOf(CotBlock.class, level.getBlockState(pos).getBlock());

        // 24000 + 2000 is early in the second day, so the cot is used in daylight.
        level.setDayTime(24000 + 2000);
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
        assertTrue(player.isSleeping());
        // After 60 ticks the player is still resting.
        tick(60);
        assertTrue(player.isSleeping(), "sleeps on by day");
        // The loop stops on the first tick the player wakes, so no extra tick moves the clock past
        // the wake tick.
        for (int i = 0; i < 60 && player.isSleeping(); i++) {
            tick(1);
        }
        assertFalse(player.isSleeping());
        // The clock ends one past NIGHTFALL of that day, because the waking tick still advances
        // time after the rest sets it.
        assertEquals(24000 + CotBlock.NIGHTFALL + 1, level.getDayTime(), "nightfall, then the tick goes on");
    }

    @Test
    void aBoardOverAContainerReportsItsHaulOnTheClientAndAnEmptyBoardNothing() {
        BlockPos container = new BlockPos(500, 64, 500);
        place(container, CreateCompat.SCRUBBER.get().defaultBlockState());
        // Thirty grow lamp items go into the scrubber. The board placed on top of the scrubber
        // reports that count as its haul.
        level.getCapability(Capabilities.ItemHandler.BLOCK, container, Direction.UP)
                .insertItem(0, new ItemStack(CreateCompat.GROW_LAMP_ITEM.get(), 30), false);
        BlockPos board = container.above();
        // This board has nothing beneath it, so it should leave no row at all, not even a row of
        // zero.
        BlockPos empty = new BlockPos(510, 80, 500);
        place(board, CreateCompat.DEPOT_BOARD.get().defaultBlockState());
        place(empty, CreateCompat.DEPOT_BOARD.get().defaultBlockState());
        // Twenty server ticks give the boards time to report and the client time to receive their
        // rows.
        tick(20);
        assertEquals(30, PolisApi.outposts().get(board));
        assertFalse(PolisApi.outposts().containsKey(empty));
    }

    @Test
    void theBarometerFollowsHeightAndWeatherToTheClient() {
        BlockPos pos = new BlockPos(600, 73, 600);
        place(pos, CreateCompat.BAROMETER.get().defaultBlockState());
        tick(20);
        // The two clear-weather readings in this class fit a drop of 0.12 hPa per block above y
        // 63: y 73 gives 1.2, and y 64 gives 0.12.
        assertEquals(BarometerBlockEntity.SEA_LEVEL_HPA - 1.2, PolisApi.readings().get(pos), 1e-9);
        // The arguments are clear time, weather time, raining and thundering. Rain takes another
        // 10 hPa off, and thunder adds a further 10.
        level.setWeatherParameters(0, 6000, true, false);
        tick(20);
        assertEquals(BarometerBlockEntity.SEA_LEVEL_HPA - 11.2, PolisApi.readings().get(pos), 1e-9);
        level.setWeatherParameters(0, 6000, true, true);
        tick(20);
        assertEquals(BarometerBlockEntity.SEA_LEVEL_HPA - 21.2, PolisApi.readings().get(pos), 1e-9);
        // The weather goes back to clear, so later tests read clear-weather values.
        level.setWeatherParameters(6000, 0, false, false);
    }

    @Test
    void gogglesAreCreatesCheckUntilItThrowsThenTheHeadSlot() {
        // These register Create's goggles id and an item under the creategoggles namespace, so
        // both head-slot checks below have items to wear.
        GogglesItem goggles = Registry.register(BuiltInRegistries.ITEM,
                ResourceLocation.fromNamespaceAndPath("create", "goggles"), new GogglesItem(new Item.Properties()));
        Item helmet = Registry.register(BuiltInRegistries.ITEM,
                ResourceLocation.fromNamespaceAndPath("creategoggles", "helmet"), new Item(new Item.Properties()));
        Player wearer = new Player(level);
        int[] asked = {0};
        // This predicate answers true only on its first call, and it counts every call.
        GogglesItem.addIsWearingPredicate(p -> ++asked[0] == 1);
        assertTrue(CreateCompat.wearingGoggles(wearer), "Create's own answer");
        // A second predicate that throws makes Create's check fail as a whole.
        GogglesItem.addIsWearingPredicate(p -> {
            throw new IllegalStateException("client config on the server");
        });
        // Here Create's check is asked for the second time: the first predicate answers false and
        // the second throws, so the bare head reads as false.
        assertFalse(CreateCompat.wearingGoggles(wearer));
        wearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(goggles));
        assertTrue(CreateCompat.wearingGoggles(wearer));
        wearer.setItemSlot(EquipmentSlot.HEAD, new ItemStack(helmet));
        // An item from the creategoggles namespace in the head slot counts as goggles.
        assertTrue(CreateCompat.wearingGoggles(wearer));
        // The count stays at 2, so after the throw only the head slot is consulted.
        assertEquals(2, asked[0], "Create's check is not asked after it threw");
    }

    @Test
    void bothStallMenusOpenAStallScreenThatMovesStacksByShiftClick() {
        Minecraft minecraft = Minecraft.getInstance();
        for (var type : List.of(OutpostRegistry.COUNTER_MENU.get(), OutpostRegistry.MUSTER_COT_MENU.get())) {
            // The screen is cleared first, so the instance check below sees the screen that this
            // menu type just opened.
            minecraft.setScreen(null);
            MenuScreens.create(type, minecraft, 3, Component.translatable("stall"));
            StallScreen screen = assertInstanceOf(StallScreen.class, minecraft.screen);
            assertSame(type, screen.getMenu().getType());
        }
        // The last screen opened, the muster cot's, supplies the menu whose slots are driven
        // below.
        StallMenu menu = ((StallScreen) minecraft.screen).getMenu();
        menu.slots.get(0).set(new ItemStack(AtmosItems.SOUNDING_GLASS.get()));
        menu.quickMoveStack(minecraft.player, 0);
        assertFalse(menu.slots.get(0).hasItem());
        // Shifting from stall slot 0 fills the player range from its end, so the stack lands at
        // index 44, the hotbar's last slot.
        assertTrue(menu.slots.get(menu.slots.size() - 1).hasItem(), "into the hotbar's last slot");
        // From index 44 the move fills stall slots 0–8 in order, so the stack returns to slot 0.
        menu.quickMoveStack(minecraft.player, menu.slots.size() - 1);
        assertTrue(menu.slots.get(0).hasItem(), "back into the stall");
    }

    @Test
    void theLayerEffectShowsAsAVeilDarkerWithItsAmplifierNotAsAnIcon() {
        var extensions = RegisterClientExtensionsEvent.of(AtmosEffects.LAYER.get());
        MobEffectInstance weak = new MobEffectInstance(AtmosEffects.LAYER, 100, 0);
        // The effect shows no icon in the inventory or on the HUD; it appears only as the veil.
        assertFalse(extensions.isVisibleInInventory(weak) || extensions.isVisibleInGui(weak));
        assertEquals(List.of(), veil());
        Minecraft.getInstance().player.addEffect(weak);
        // Each fill's fifth entry is an ARGB colour, so shifting it right by 24 leaves its alpha.
        int light = veil().get(0)[4] >>> 24;
        Minecraft.getInstance().player.addEffect(new MobEffectInstance(AtmosEffects.LAYER, 100, 2));
        // At amplifier 2 the veil is more opaque than at amplifier 0.
        assertTrue(veil().get(0)[4] >>> 24 > light);
        Minecraft.getInstance().player.removeEffect(AtmosEffects.LAYER);
        assertEquals(List.of(), veil());
    }

    /**
     * Renders every registered GUI layer onto a fresh 320 by 240 canvas and keeps only fills whose
     * alpha is above 0x10. An empty list means no veil was drawn.
     */
    private static List<int[]> veil() {
        GuiGraphics graphics = new GuiGraphics(320, 240);
        AtmosHost.layers.layers().values().forEach(layer -> layer.render(graphics, null));
        return graphics.fills().stream().filter(fill -> fill[4] >>> 24 > 0x10).toList();
    }

    @Test
    void polisReadsThisModsClientDataAndSurveyStopsAtTheBlindLayer() {
        // PolisApi hands out the rules held in the config. The list is emptied again afterwards.
        AtmosConfig.OUTPOST_RULES.set(List.of("muster at the depot"));
        assertEquals(List.of("muster at the depot"), PolisApi.outpostRules());
        AtmosConfig.OUTPOST_RULES.set(List.of());
        Player surveyor = Minecraft.getInstance().player;
        PolisApi.client().setLayer(OVERWORLD, 100, 0, 2);
        PolisApi.client().setLayer(OVERWORLD, 101, 0, 3);
        // At x 1600 the surveyor is in chunk column 100 (1600 / 16), and at x 1616 in column 101.
        // Those are the two columns given layers 2 and 3 above.
        surveyor.setPos(1600, 64, 0);
        assertTrue(PolisApi.maySurvey(surveyor));
        surveyor.setPos(1616, 64, 0);
        // Layer 3 blocks surveying without the glass.
        assertFalse(PolisApi.maySurvey(surveyor));
        surveyor.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(AtmosItems.SOUNDING_GLASS.get()));
        assertTrue(PolisApi.maySurvey(surveyor));
        surveyor.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        surveyor.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(AtmosItems.SOUNDING_GLASS.get()));
        // The glass lifts the block from either hand.
        assertTrue(PolisApi.maySurvey(surveyor));
        surveyor.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
    }

    @Test
    void loggingOutClearsReadingsAndRowsAndJoiningAgainBringsThemBack() {
        BlockPos pos = new BlockPos(700, 64, 700);
        place(pos, CreateCompat.BAROMETER.get().defaultBlockState());
        BlockPos container = new BlockPos(710, 64, 700);
        place(container, CreateCompat.SCRUBBER.get().defaultBlockState());
        level.getCapability(Capabilities.ItemHandler.BLOCK, container, Direction.UP)
                .insertItem(0, new ItemStack(CreateCompat.GROW_LAMP_ITEM.get(), 5), false);
        place(container.above(), CreateCompat.DEPOT_BOARD.get().defaultBlockState());
        tick(20);
        assertFalse(PolisApi.readings().isEmpty());
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        // Logging out empties both client-side maps.
        assertTrue(PolisApi.readings().isEmpty() && PolisApi.outposts().isEmpty());

        // Connecting again makes the server resend its data, so the row and the reading come back
        // without any tick or change to the haul.
        AtmosHost.server.connect(new ClientPacketListener(AtmosHost.client));
        assertEquals(5, PolisApi.outposts().get(container.above()), "the row, with no haul changed");
        assertEquals(BarometerBlockEntity.SEA_LEVEL_HPA - 0.12, PolisApi.readings().get(pos), 1e-9);
    }

    @Test
    void onlyATaintedStackGetsTheRedLineAfterItsTooltip() {
        ItemStack tainted = new ItemStack(AtmosItems.SOUNDING_GLASS.get());
        // Only the presence of the component matters; its value is always Unit.INSTANCE.
        tainted.set(AtmosComponents.TAINTED.get(), Unit.INSTANCE);
        List<String> lines = tooltip(tainted);
        assertTrue(lines.contains("[RED]polis_atmos.tooltip.tainted"), lines::toString);
        assertFalse(tooltip(new ItemStack(AtmosItems.SOUNDING_GLASS.get())).contains("[RED]polis_atmos.tooltip.tainted"));
    }

    @Test
    void overBlindLayersFogClosesAshFallsTaintDripsAndTheGlassLooksBlind() {
        Player local = Minecraft.getInstance().player;
        // At x 3200 the player is in chunk column 200 (layer 2), and at x 3216 in column 201
        // (layer 4).
        PolisApi.client().setLayer(OVERWORLD, 200, 0, 2);
        PolisApi.client().setLayer(OVERWORLD, 201, 0, 4);
        ItemStack glass = new ItemStack(AtmosItems.SOUNDING_GLASS.get());
        var blind = ItemProperties.getProperty(glass, ToolLooks.BLIND);
        local.setPos(3200, 64, 0);
        assertEquals(0.0F, blind.call(glass, AtmosHost.client, local, 0));
        // Below the blind layer, fog keeps the far plane it was given, 192.
        assertEquals(192.0F, NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(0, 192)).getFarPlaneDistance());
        List<String> particles = AtmosHost.client.particles();
        // The level's own particle list is cleared, so the counts below cover only the ticks
        // posted after this point.
        particles.clear();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        assertTrue(particles.isEmpty(), "no ash above the blind layer");

        local.setPos(3216, 64, 0);
        assertEquals(1.0F, blind.call(glass, AtmosHost.client, local, 0));
        // Over layer 4, the fog closes to 24 and its colour turns grey.
        assertEquals(24.0F, NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(0, 192)).getFarPlaneDistance());
        var colour = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(0.2F, 0.4F, 1.0F));
        assertTrue(colour.getRed() == colour.getGreen() && colour.getGreen() == colour.getBlue(), "grey");
        ItemStack tainted = glass.copy();
        tainted.set(AtmosComponents.TAINTED.get(), Unit.INSTANCE);
        local.setItemInHand(InteractionHand.OFF_HAND, tainted);
        for (int i = 0; i < 5; i++) {
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
        local.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // Five client ticks at four ash particles each give 20. Only one dripping_water particle
        // appears in those ticks, from the tainted stack held in the off hand.
        assertEquals(5 * 4, particles.stream().filter(p -> p.startsWith("minecraft:ash")).count(), "four a tick one layer past");
        assertEquals(1, particles.stream().filter(p -> p.startsWith("minecraft:dripping_water")).count());
    }

    @Test
    void createDescribesThisModsItemsAndPondersItsPlugin() {
        // Only this mod's Ponder plugin is registered.
        assertEquals(List.of(PolisAtmos.MOD_ID), PonderIndex.getAllPlugins().stream().map(p -> p.getModId()).toList());
        // The lung pump tooltip shows a summary followed by Create's stress impact line. The
        // barometer shows only its summary, and another mod's item gets no lines.
        assertEquals(List.of("[GRAY]block.polis_atmos.lung_pump.tooltip.summary", "[GRAY]create.tooltip.stressImpact"),
                tooltip(new ItemStack(CreateCompat.LUNG_PUMP_ITEM.get())));
        assertEquals(List.of("[GRAY]block.polis_atmos.barometer.tooltip.summary"),
                tooltip(new ItemStack(CreateCompat.BAROMETER_ITEM.get())));
        Item other = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("other", "thing"),
                new Item(new Item.Properties()));
        assertEquals(List.of(), tooltip(new ItemStack(other)));
    }
}
