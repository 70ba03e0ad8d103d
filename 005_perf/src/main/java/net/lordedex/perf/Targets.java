package net.lordedex.perf;

import java.util.List;

/**
 * Names of the patches, mods, classes and generated members the agent targets.
 *
 * Class names are in binary form (dot-separated, nested classes after a '$').
 */
public final class Targets {

    /**
     * This class only holds constants, so it is never instantiated.
     */
    private Targets() {
    }

    // --- Patches ---
    public static final String WORLDGEN = "worldgen";
    /**
     * Patch names are kept separate from mod ids even where the strings match, as here with
     * LITHOSTITCHED_MOD, so one can change without the other.
     */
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

    // --- Mod ids ---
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

    // --- Vanilla density functions ---
    private static final String DF = "net.minecraft.world.level.levelgen.DensityFunctions$";
    /**
     * DF ends in '$', so each name built from it is the binary name of a class nested in
     * DensityFunctions, e.g. "...DensityFunctions$Ap2".
     */
    public static final String AP2 = DF + "Ap2";
    public static final String MUL_OR_ADD = DF + "MulOrAdd";
    public static final String CLAMP = DF + "Clamp";
    public static final String MAPPED = DF + "Mapped";
    public static final String RANGE_CHOICE = DF + "RangeChoice";
    public static final String MARKER = DF + "Marker";
    public static final String SHIFTED_NOISE = DF + "ShiftedNoise";
    /**
     * This is written out in full because CubicSpline$Multipoint is nested in CubicSpline, not
     * DensityFunctions, so the DF prefix does not apply.
     */
    public static final String MULTIPOINT = "net.minecraft.util.CubicSpline$Multipoint";
    /**
     * List.of makes this list unmodifiable and rejects null elements. It keeps the order given
     * here.
     */
    public static final List<String> DENSITY_RECORDS = List.of(AP2, MUL_OR_ADD, CLAMP,
            MAPPED, RANGE_CHOICE, MARKER, SHIFTED_NOISE, MULTIPOINT);
    /**
     * Name of a member the agent generates, not one that exists in the target classes. The
     * polisPerf prefix is shared by every generated name in this file.
     */
    public static final String HASH_FIELD = "polisPerfHash";
    public static final String TRANSFORMER =
            "dev.worldgen.lithostitched.impl.worldgen.densityfunction.TransformerDensityFunction";

    // --- SCGuns ---
    private static final String SCG = "top.ribs.scguns.entity.projectile.";
    public static final String PROJECTILE = SCG + "ProjectileEntity";
    public static final String LIGHTNING = SCG + "LightningProjectileEntity";
    public static final String SHOTBALL = SCG + "ShotballProjectileEntity";
    public static final String EXO_EVENTS = "top.ribs.scguns.common.exosuit.ExoSuitEventHandler";
    public static final String EXO_UPGRADES = "top.ribs.scguns.common.exosuit.ExoSuitUpgradeManager";
    public static final String GUN_XP = "top.ribs.scguns.event.GunXpHandler";
    public static final String GUN_PROGRESSION = "top.ribs.scguns.event.GunProgressionEventHandler";

    // --- LootR ---
    private static final String LOOTR = "noobanidus.mods.lootr.common.";
    public static final String LOOTR_SAVED_DATA = LOOTR + "data.LootrSavedData";
    public static final String LOOTR_INSTANCE = LOOTR + "api.data.SimpleLootrInstance";

    // --- loot tables ---
    public static final String LOOT_MODIFIER_MANAGER = "net.neoforged.neoforge.common.loot.LootModifierManager";
    /**
     * Names from here on that start with polisPerf are members the agent adds to a target class.
     * Two targets patched by the same agent must not end up with the same added name.
     */
    public static final String ORDER_HANDLER = "polisPerfDeclaredOrder";

    // --- tooltips ---
    public static final String FE_SHIELD = "com.oblivioussp.spartanshields.item.FEPoweredShieldItem";
    public static final String TOOLTIP_HANDLER = "polisPerfPlainArguments";

    // --- SimplySwords + SimplyMore ---
    public static final String SS_ITEM = "net.sweenus.simplyswords.item.";
    public static final String SS_CUSTOM = "net.sweenus.simplyswords.item.custom.";
    public static final String SM_UNIQUES = "net.rosemarythyme.simplymore.item.uniques.";
    public static final String UNIQUE_WEAPON = "net.sweenus.simplyswords.item.UniqueWeaponItem";
    public static final String SS_API = "net.sweenus.simplyswords.api.SimplySwordsAPI";
    public static final String SS_ABILITY_KEY = "net.sweenus.simplyswords.world.PlayerWeaponAbilityManager";
    public static final String SWING_HANDLER = "polisPerfNoSwingPower";
    public static final String KEY_HANDLER = "polisPerfNoKeyAbility";

    // --- Born in Chaos ---
    private static final String BIC_PROCEDURES = "net.mcreator.borninchaosv.procedures.";
    public static final String DARK_METAL_TICK = BIC_PROCEDURES + "DarkMetalArmorSobytiieTaktovShliemaProcedure";
    public static final String SPINY_SHELL_HIT = BIC_PROCEDURES + "SpinyShellArmorKazhdyiTikDliaShliemaProcedure";

    // --- Mutant Skeleton ---
    public static final String SKELETON_ARMOUR = "fuzs.mutantmonsters.world.item.SkeletonArmorItem";
    public static final String SKELETON_EVENTS = "fuzs.mutantmonsters.handler.PlayerEventsHandler";
    public static final String RAMPAGE_HANDLER = "polisPerfNoRampage";
    public static final String WARD_HANDLER = "polisPerfNoWitherWard";
    public static final String SPINES_HANDLER = "polisPerfNoSpines";
    public static final String BOOST_HANDLER = "polisPerfNoBoneBoost";
    public static final String BOW_HANDLER = "polisPerfNoBoneBow";

    // --- Cataclysm ---
    public static final String INFERNAL_FORGE = "com.github.L_Ender.cataclysm.items.Infernal_forge";
    public static final String MONSTROUS_HELM = "com.github.L_Ender.cataclysm.items.Monstrous_Helm";

    // --- Block Factory's Bosses ---
    public static final String DRAGON_ARMOR_EVENTS = "net.unusual.block_factorys_bosses.event.DragonArmorEvents";
    public static final String FORGE_FIRE_HANDLER = "polisPerfNoForgeFire";
    public static final String HELM_BURST_HANDLER = "polisPerfNoHelmBurst";
    public static final String DRAGON_SET_HANDLER = "polisPerfNoDragonSet";
    public static final String DRAGON_ANSWER_HANDLER = "polisPerfNoDragonAnswer";

    // --- SoundAttract ---
    public static final String FOV_EVENTS = "com.example.soundattract.event.FovEvents";
    public static final String BLIND_SIDE_HANDLER = "polisPerfNoBlindSide";
    // vanilla chunk sending
    public static final String CHUNK_SENDER = "net.minecraft.server.network.PlayerChunkSender";
    public static final String CONNECTION = "net.minecraft.network.Connection";

    // --- handler names ---
    public static final String SAVE_HANDLER = "polisPerfUpdateOnChange";
    public static final String READER_HANDLER = "polisPerfOnlyTheReader";
    public static final String SEND_HANDLER = "polisPerfOwnOpening";
    public static final String CHUNK_HANDLER = "polisPerfReader";
}
