/*
 * Holds only string constants and one list that other code uses to find features, mods, classes
 * and handler members by name. Apart from string concatenation and the list, nothing here runs at
 * start-up, and holding a class name does not load that class. Every public String here is a
 * compile-time constant, so code that reads one gets a copy inlined when it is compiled and must
 * be rebuilt after a value changes.
 */
package net.lordedex.perf;

import java.util.List;

/** Vanilla and mod class names, mod ids and handler names that are reached into by name. */
public final class Targets {
    /**
     * Feature keys; LITHOSTITCHED and SCGUNS hold the same text as LITHOSTITCHED_MOD and
     * SCGUNS_MOD but are separate constants, so changing a key leaves the matching mod id
     * untouched.
     */
    public static final String WORLDGEN = "worldgen";
    public static final String LITHOSTITCHED = "lithostitched";
    public static final String SCGUNS = "scguns";
    public static final String SCGUNS_MP = "scguns_mp";
    public static final String LOOTR_SAVE = "lootr_save";
    public static final String LOOTR_OPENERS = "lootr_openers";
    public static final String LOOT_ORDER = "loot_order";
    public static final String SPARTAN_TOOLTIP = "spartan_tooltip";
    public static final String RELIC_POWERS = "relic_powers";
    public static final String ARMOUR_POWERS = "armour_powers";
    public static final String ARMS_POWERS = "arms_powers";
    public static final String BLIND_SIDE = "blind_side";
    public static final String FISHING_LOADS = "fishing_loads";
    public static final String HEIGHT_MEMO = "height_memo";
    public static final String DFC_BINDINGS = "dfc_bindings";
    public static final String TRADES = "trades";

    /**
     * Mod ids as plain strings; the compiler cannot check them, so each must match the id exactly
     * as the mod declares it.
     */
    public static final String LITHOSTITCHED_MOD = "lithostitched";
    public static final String SCGUNS_MOD = "scguns";
    public static final String LOOTR_MOD = "lootr";
    public static final String SPARTAN_MOD = "spartanshields";
    public static final String SIMPLY_SWORDS_MOD = "simplyswords";
    public static final String BORN_IN_CHAOS_MOD = "born_in_chaos_v1";
    public static final String MUTANT_MONSTERS_MOD = "mutantmonsters";
    public static final String SOUND_ATTRACT_MOD = "soundattract";
    public static final String CATACLYSM_MOD = "cataclysm";
    public static final String BOSSES_RISE_MOD = "block_factorys_bosses";
    public static final String C2ME_DFC_MOD = "c2me_opts_dfc";
    public static final String CRABBERS_MOD = "crabbersdelight";

    /**
     * The prefix ends in a dollar sign because these records are nested classes, whose binary
     * names join outer and inner with that sign; appending a simple name such as Clamp gives the
     * form Class.forName expects.
     */
    private static final String DF = "net.minecraft.world.level.levelgen.DensityFunctions$";
    public static final String AP2 = DF + "Ap2";
    public static final String MUL_OR_ADD = DF + "MulOrAdd";
    public static final String CLAMP = DF + "Clamp";
    public static final String MAPPED = DF + "Mapped";
    public static final String RANGE_CHOICE = DF + "RangeChoice";
    public static final String MARKER = DF + "Marker";
    public static final String SHIFTED_NOISE = DF + "ShiftedNoise";
    /**
     * Written out in full because this type is nested in CubicSpline, not in DensityFunctions, so
     * the shared prefix cannot be used.
     */
    public static final String MULTIPOINT = "net.minecraft.util.CubicSpline$Multipoint";

    /**
     * List.of makes this list unmodifiable, rejects nulls and keeps the declared order: eight
     * entries, the seven DensityFunctions records followed by the spline point type. Unlike the
     * strings, it is not a compile-time constant, so readers see it at run time.
     */
    public static final List<String> DENSITY_RECORDS = List.of(
            AP2,
            MUL_OR_ADD,
            CLAMP,
            MAPPED,
            RANGE_CHOICE,
            MARKER,
            SHIFTED_NOISE,
            MULTIPOINT);

    /**
     * This member name and the handler names below share the polisPerf prefix with the methods of
     * TransformerArgument and UpgradeTable.
     */
    public static final String HASH_FIELD = "polisPerfHash";
    /**
     * Classes of another mod are named by string, so this class compiles and loads even when that
     * mod is absent.
     */
    public static final String C2ME_FRONTEND_REGISTRY = "com.ishland.c2me.opts.dfc.common.ast.FrontendRegistry";
    public static final String DFC_SKIP_HANDLER = "polisPerfSkipBinding";

    public static final String C2ME_MIX_BINDINGS =
            "com.ishland.c2me.opts.dfc.common.ast.integration.lithostitched.MixBindings";
    public static final String C2ME_AST_NODE = "com.ishland.c2me.opts.dfc.common.ast.AstNode";
    public static final String C2ME_MULTI_TO_SINGLE = "com.ishland.c2me.opts.dfc.common.ast.misc.Multi2SingleNode";
    public static final String DFC_MIX_HANDLER = "polisPerfMixAsSingle";

    /**
     * The vanilla generator class is also held as a string, next to the name of its handler.
     */
    public static final String NOISE_GENERATOR = "net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator";
    public static final String HEIGHT_MEMO_HANDLER = "polisPerfRememberedHeight";

    public static final String TRANSFORMER = "dev.worldgen.lithostitched.impl.worldgen.densityfunction.TransformerDensityFunction";

    /**
     * This package prefix ends in a dot, so each projectile name below is the prefix plus a simple
     * class name.
     */
    private static final String SCG = "top.ribs.scguns.entity.projectile.";
    public static final String PROJECTILE = SCG + "ProjectileEntity";
    public static final String LIGHTNING = SCG + "LightningProjectileEntity";
    public static final String SHOTBALL = SCG + "ShotballProjectileEntity";
    public static final String EXO_EVENTS = "top.ribs.scguns.common.exosuit.ExoSuitEventHandler";
    public static final String EXO_UPGRADES = "top.ribs.scguns.common.exosuit.ExoSuitUpgradeManager";
    public static final String GUN_XP = "top.ribs.scguns.event.GunXpHandler";
    public static final String GUN_PROGRESSION = "top.ribs.scguns.event.GunProgressionEventHandler";

    private static final String LOOTR = "noobanidus.mods.lootr.common.";
    public static final String LOOTR_SAVED_DATA = LOOTR + "data.LootrSavedData";
    public static final String LOOTR_INSTANCE = LOOTR + "api.data.SimpleLootrInstance";
    /**
     * This is a NeoForge class rather than one of the loot mod's, so it is written in full instead
     * of being built from the LOOTR prefix.
     */
    public static final String LOOT_MODIFIER_MANAGER = "net.neoforged.neoforge.common.loot.LootModifierManager";
    public static final String ORDER_HANDLER = "polisPerfDeclaredOrder";

    public static final String FE_SHIELD = "com.oblivioussp.spartanshields.item.FEPoweredShieldItem";
    public static final String TOOLTIP_HANDLER = "polisPerfPlainArguments";

    /**
     * These are public package prefixes, not class names. SS_CUSTOM extends SS_ITEM by one package
     * level, and SM_UNIQUES starts from a different root.
     */
    public static final String SS_ITEM = "net.sweenus.simplyswords.item.";
    public static final String SS_CUSTOM = SS_ITEM + "custom.";
    public static final String SM_UNIQUES = "net.rosemarythyme.simplymore.item.uniques.";
    public static final String UNIQUE_WEAPON = SS_ITEM + "UniqueWeaponItem";
    public static final String SS_API = "net.sweenus.simplyswords.api.SimplySwordsAPI";
    public static final String SS_ABILITY_KEY = "net.sweenus.simplyswords.world.PlayerWeaponAbilityManager";
    public static final String SWING_HANDLER = "polisPerfNoSwingPower";
    public static final String KEY_HANDLER = "polisPerfNoKeyAbility";

    /**
     * Private prefix for the two procedure classes below; their simple names must be kept exactly
     * as spelled, since binary names are matched character for character.
     */
    private static final String BIC_PROCEDURES = "net.mcreator.borninchaosv.procedures.";
    public static final String DARK_METAL_TICK = BIC_PROCEDURES + "DarkMetalArmorSobytiieTaktovShliemaProcedure";
    public static final String SPINY_SHELL_HIT = BIC_PROCEDURES + "SpinyShellArmorKazhdyiTikDliaShliemaProcedure";

    public static final String SKELETON_ARMOUR = "fuzs.mutantmonsters.world.item.SkeletonArmorItem";
    public static final String SKELETON_EVENTS = "fuzs.mutantmonsters.handler.PlayerEventsHandler";
    public static final String RAMPAGE_HANDLER = "polisPerfNoRampage";
    public static final String WARD_HANDLER = "polisPerfNoWitherWard";
    public static final String SPINES_HANDLER = "polisPerfNoSpines";
    public static final String BOOST_HANDLER = "polisPerfNoBoneBoost";
    public static final String BOW_HANDLER = "polisPerfNoBoneBow";

    /**
     * Underscores and mixed case are kept exactly as the owning mod declares them, because class
     * names are case sensitive.
     */
    public static final String INFERNAL_FORGE = "com.github.L_Ender.cataclysm.items.Infernal_forge";
    public static final String MONSTROUS_HELM = "com.github.L_Ender.cataclysm.items.Monstrous_Helm";
    public static final String DRAGON_ARMOR_EVENTS = "net.unusual.block_factorys_bosses.event.DragonArmorEvents";

    public static final String FORGE_FIRE_HANDLER = "polisPerfNoForgeFire";
    public static final String HELM_BURST_HANDLER = "polisPerfNoHelmBurst";
    public static final String DRAGON_SET_HANDLER = "polisPerfNoDragonSet";
    public static final String DRAGON_ANSWER_HANDLER = "polisPerfNoDragonAnswer";

    public static final String FOV_EVENTS = "com.example.soundattract.event.FovEvents";
    public static final String BLIND_SIDE_HANDLER = "polisPerfNoBlindSide";

    public static final String TACKLE_BOX_PROXIMITY = "alabaster.crabbersdelight.common.utils.TackleBoxProximity";
    public static final String FISHING_SPOT_MANAGER = "alabaster.crabbersdelight.common.fishingspot.FishingSpotManager";
    public static final String TACKLE_BOX_HANDLER = "polisPerfHeldBoxOnly";
    public static final String FISHING_SPOT_HANDLER = "polisPerfHeldWaterOnly";

    /**
     * Vanilla networking classes are named by string like the mod classes, even though Minecraft
     * types are on the compile path, as the DensityFunction import elsewhere shows.
     */
    public static final String CHUNK_SENDER = "net.minecraft.server.network.PlayerChunkSender";
    public static final String CONNECTION = "net.minecraft.network.Connection";
    public static final String SAVE_HANDLER = "polisPerfUpdateOnChange";
    public static final String READER_HANDLER = "polisPerfOnlyTheReader";
    public static final String SEND_HANDLER = "polisPerfOwnOpening";
    public static final String CHUNK_HANDLER = "polisPerfReader";

    /**
     * The private constructor stops instantiation from outside; the class only holds constants.
     */
    private Targets() {
    }
}
