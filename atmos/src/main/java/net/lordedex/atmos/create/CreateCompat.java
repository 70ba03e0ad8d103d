/*
 * Registers this mod's Create-dependent blocks, block items and block entity types, and hooks them
 * into Create's stress values, NeoForge capabilities, sleep events, exposure recovery and train
 * hauls. register must be called with the mod bus before the registry events fire, because the
 * DeferredBlock, DeferredItem and DeferredHolder fields resolve only after those events. The class
 * also provides the goggles check used by CreateClientCompat, which switches permanently to a
 * head-slot check once Create's own check has thrown.
 */
package net.lordedex.atmos.create;

import com.simibubi.create.api.stress.BlockStressValues;
import com.simibubi.create.content.equipment.goggles.GogglesItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BedItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lordedex.atmos.air.ExposureFactors;
import net.lordedex.atmos.seal.SealSettings;

public final class CreateCompat {

    /**
     * Hardness used only by the scrubber.
     */
    private static final float HARDNESS = 3.0f;
    /** Hardness of the lighter wood and copper blocks. */
    private static final float BOARD_HARDNESS = 1.5f;
    /** The grow lamp's stress impact per rpm. */
    private static final double LAMP_STRESS_PER_RPM = 2.0;

    /**
     * Whether the player wears goggles. Uses Create's own check until it has
     * thrown once, then falls back to inspecting the head slot.
     */
    public static boolean wearingGoggles(Player player) {
        // The flag is never cleared, so after the first IllegalStateException every later call
        // skips Create's check and goes straight to the head slot. Because the field is volatile,
        // other threads see it once it is set.
        if (!gogglePredicatesBroken) {
            try {
                return GogglesItem.isWearingGoggles(player);
            } catch (IllegalStateException clientConfigOnServer) {
                gogglePredicatesBroken = true;
            }
        }
        // In the fallback, any GogglesItem counts, and so does any head item whose registry id
        // lies in the creategoggles namespace.
        ItemStack head = player.getItemBySlot(EquipmentSlot.HEAD);
        return head.getItem() instanceof GogglesItem
                || GOGGLE_HELMETS.equals(BuiltInRegistries.ITEM.getKey(head.getItem()).getNamespace());
    }

    /**
     * Set once Create's goggle check has thrown an {@code IllegalStateException};
     * from then on only the head slot is inspected.
     */
    private static volatile boolean gogglePredicatesBroken;

    /** Namespace whose head items also count as goggles. */
    private static final String GOGGLE_HELMETS = "creategoggles";

    /**
     * The three deferred registers share the polis_atmos namespace and take effect only once
     * register attaches them to the mod bus.
     */
    private static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("polis_atmos");
    private static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("polis_atmos");
    private static final DeferredRegister<BlockEntityType<?>> TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "polis_atmos");

    /** The scrubber, driven by Create's stress. */
    public static final DeferredBlock<ScrubberBlock> SCRUBBER =
            BLOCKS.register("scrubber", () -> new ScrubberBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.METAL)
                    .strength(HARDNESS)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()
                    .noOcclusion()));

    /**
     * Each block item reuses its block's id and calls SCRUBBER.get() lazily, so it must not be
     * built before the block exists.
     */
    public static final DeferredItem<BlockItem> SCRUBBER_ITEM =
            ITEMS.register("scrubber", () -> new BlockItem(SCRUBBER.get(), new Item.Properties()));

    /**
     * The factory reads SCRUBBER_BE.get() only when a block entity is created, so this
     * self-reference resolves after registration. build(null) supplies no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ScrubberBlockEntity>> SCRUBBER_BE =
            TYPES.register("scrubber", () -> BlockEntityType.Builder
                    .of((pos, state) -> new ScrubberBlockEntity(CreateCompat.SCRUBBER_BE.get(), pos, state), SCRUBBER.get())
                    .build(null));

    /**
     * The depot board uses the lighter board hardness, a wood sound and no occlusion.
     */
    public static final DeferredBlock<DepotBoardBlock> DEPOT_BOARD =
            BLOCKS.register("depot_board", () -> new DepotBoardBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WOOD)
                    .strength(BOARD_HARDNESS)
                    .sound(SoundType.WOOD)
                    .noOcclusion()));

    public static final DeferredItem<BlockItem> DEPOT_BOARD_ITEM =
            ITEMS.register("depot_board", () -> new BlockItem(DEPOT_BOARD.get(), new Item.Properties()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DepotBoardBlockEntity>> DEPOT_BOARD_BE =
            TYPES.register("depot_board", () -> BlockEntityType.Builder
                    .of((pos, state) -> new DepotBoardBlockEntity(CreateCompat.DEPOT_BOARD_BE.get(), pos, state), DEPOT_BOARD.get())
                    .build(null));

    /**
     * The lung pump has a copper sound and its own block entity, whose recovery hook is registered
     * in register.
     */
    public static final DeferredBlock<LungPumpBlock> LUNG_PUMP =
            BLOCKS.register("lung_pump", () -> new LungPumpBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)
                    .strength(BOARD_HARDNESS)
                    .sound(SoundType.COPPER)
                    .noOcclusion()));

    public static final DeferredItem<BlockItem> LUNG_PUMP_ITEM =
            ITEMS.register("lung_pump", () -> new BlockItem(LUNG_PUMP.get(), new Item.Properties()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<LungPumpBlockEntity>> LUNG_PUMP_BE =
            TYPES.register("lung_pump", () -> BlockEntityType.Builder
                    .of((pos, state) -> new LungPumpBlockEntity(CreateCompat.LUNG_PUMP_BE.get(), pos, state), LUNG_PUMP.get())
                    .build(null));

    /**
     * Light level is computed per state by GrowLampBlock::light, so the glow can change without
     * swapping blocks.
     */
    public static final DeferredBlock<GrowLampBlock> GROW_LAMP =
            BLOCKS.register("grow_lamp", () -> new GrowLampBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_YELLOW)
                    .strength(BOARD_HARDNESS)
                    .sound(SoundType.COPPER)
                    .noOcclusion()
                    .lightLevel(GrowLampBlock::light)));

    public static final DeferredItem<BlockItem> GROW_LAMP_ITEM =
            ITEMS.register("grow_lamp", () -> new BlockItem(GROW_LAMP.get(), new Item.Properties()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrowLampBlockEntity>> GROW_LAMP_BE =
            TYPES.register("grow_lamp", () -> BlockEntityType.Builder
                    .of((pos, state) -> new GrowLampBlockEntity(CreateCompat.GROW_LAMP_BE.get(), pos, state), GROW_LAMP.get())
                    .build(null));

    /** The cot, a bed that holds a single item stack. */
    public static final DeferredBlock<CotBlock> COT =
            BLOCKS.register("cot", () -> new CotBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.WOOL)
                    .strength(BOARD_HARDNESS)
                    .sound(SoundType.WOOD)
                    .noOcclusion()
                    .pushReaction(PushReaction.DESTROY)));

    /**
     * Uses BedItem and stacks to 1, like vanilla beds.
     */
    public static final DeferredItem<BedItem> COT_ITEM =
            ITEMS.register("cot", () -> new BedItem(COT.get(), new Item.Properties().stacksTo(1)));

    /** The barometer. */
    public static final DeferredBlock<BarometerBlock> BAROMETER =
            BLOCKS.register("barometer", () -> new BarometerBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_ORANGE)
                    .strength(BOARD_HARDNESS)
                    .sound(SoundType.COPPER)
                    .noOcclusion()));

    /**
     * The barometer item and block entity follow the same pattern as the scrubber: same id, lazy
     * get of the block.
     */
    public static final DeferredItem<BlockItem> BAROMETER_ITEM =
            ITEMS.register("barometer", () -> new BlockItem(BAROMETER.get(), new Item.Properties()));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BarometerBlockEntity>> BAROMETER_BE =
            TYPES.register("barometer", () -> BlockEntityType.Builder
                    .of((pos, state) -> new BarometerBlockEntity(CreateCompat.BAROMETER_BE.get(), pos, state), BAROMETER.get())
                    .build(null));

    private CreateCompat() {}

    /**
     * The deferred registers are attached first, then the mod-bus listeners for capabilities and
     * common setup, then the game-bus listeners for cot sleeping and train hauls.
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        TYPES.register(modBus);
        modBus.addListener(CreateCompat::capabilities);
        modBus.addListener(CreateCompat::setup);
        NeoForge.EVENT_BUS.addListener(CotBlock::onContinueSleeping);
        NeoForge.EVENT_BUS.addListener(CotBlock::onSleepFinished);
        // Adds the lung pump's recovery function to the exposure calculation.
        ExposureFactors.registerRecovery(LungPumpBlockEntity::recovery);
        NeoForge.EVENT_BUS.addListener(TrainHauls::onServerTick);
    }

    private static void setup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Create scales these per-rpm impacts by speed, so a grow lamp at 32 rpm costs 2.0 ×
            // 32 = 64 stress units. The scrubber's supplier reads SealSettings each time Create
            // asks, so a reload of the settings changes its impact.
            BlockStressValues.IMPACTS.register(SCRUBBER.get(), () -> SealSettings.loaded().stressPerRpm());
            // Fixed impact, independent of the seal settings.
            BlockStressValues.IMPACTS.register(LUNG_PUMP.get(), () -> 4.0);
            BlockStressValues.IMPACTS.register(GROW_LAMP.get(), () -> LAMP_STRESS_PER_RPM);
        });
    }

    /**
     * The side argument is ignored, so every face exposes the same handlers.
     */
    private static void capabilities(RegisterCapabilitiesEvent event) {
        // The scrubber exposes an item handler for automation and a fluid handler for its outlets.
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, SCRUBBER_BE.get(),
                (be, side) -> be.automation());
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, SCRUBBER_BE.get(),
                (be, side) -> be.outlets());
    }
}
