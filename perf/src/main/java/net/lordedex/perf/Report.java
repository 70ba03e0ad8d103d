/*
 * Logs one line per patch saying whether it took effect, by loading each target class without
 * initialising it and searching its declared method or field names for a marker substring. log()
 * calls one status helper per patch. Each helper returns early when the target mod is not loaded
 * or Switches reports the patch off, then collects labels of absent markers through missing().
 * declares() does the lookup, fed by methods() or fields(), and counts a class that cannot be
 * found or linked as unpatched. memos() separately prints the counters of the height memo.
 */
package net.lordedex.perf;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;

/** Проверяет каждый шов по имени и печатает по строке на шов: накатился ли. */
final class Report {
    private static final Logger LOG = LogUtils.getLogger();

    /**
     * Everything here is static, so the class is never instantiated.
     */
    private Report() {
    }

    /**
     * Each status string is computed when this runs, so it reflects the classes as they load at
     * that moment; the helpers share no state and can run in any order.
     */
    static void log() {
        LOG.info("[polis_perf] density-function records hash once: {}", records());
        LOG.info("[polis_perf] Lithostitched floor/sin/cos/sqrt/ceil compare by value: {}",
                transformers());
        LOG.info("[polis_perf] Scorched Guns rounds never load a chunk: {}", rounds());
        LOG.info("[polis_perf] Scorched Guns in multiplayer - each ExoSuit on its own clock, "
                + "the upgrade table on every client, no repair by experience, no tier notice: {}",
                multiplayer());
        LOG.info("[polis_perf] Lootr saves only what changed: {}", lootrSave());
        LOG.info("[polis_perf] Lootr tells each client only its own opening: {}", lootrOpeners());
        LOG.info("[polis_perf] global loot modifiers run in their declared order: {}", lootOrder());
        LOG.info("[polis_perf] Spartan Shields' powered shield tooltip hands the game only "
                + "text it accepts: {}", spartanTooltip());
        LOG.info("[polis_perf] Simply Swords' and Simply More's named blades do nothing a blade "
                + "cannot do: {}", relics());
        LOG.info("[polis_perf] Born in Chaos's and Mutant Monsters' armour casts nothing: {}",
                armour());
        LOG.info("[polis_perf] Cataclysm's and Bosses'Rise's kept arms cast nothing: {}", arms());
        LOG.info("[polis_perf] SoundAttract adds nothing to a blow from a mob's blind side: {}",
                blindSide());
        LOG.info("[polis_perf] a column's height is worked out once a generator: {}", heightMemo());
        // Two placeholders: DfcSkip.names() fills the first and the dfc() status the second.
        LOG.info("[polis_perf] C2ME's compiler builds mix as a loop and is given every binding "
                + "but {}: {}", DfcSkip.names(), dfc());
        LOG.info("[polis_perf] Crabber's Delight reads round a player only in ground already made: {}",
                fishing());
        // This status text comes from Trades.said() rather than from a helper in this class.
        LOG.info("[polis_perf] villager trades withhold #everdawn:no_trade: {}", Trades.said());
    }

    /**
     * The mod id is checked before the switch, so an absent mod is reported as not installed even
     * when its patch is also switched off.
     */
    private static String dfc() {
        if (!ModList.get().isLoaded("c2me_opts_dfc")) {
            return "C2ME's compiler not installed - nothing to patch";
        }
        if (Switches.off("dfc_bindings")) {
            return off();
        }
        StringBuilder missing = new StringBuilder();
        missing(missing, "com.ishland.c2me.opts.dfc.common.ast.FrontendRegistry", "polisPerfSkipBinding",
                "the binding list");
        missing(missing, "com.ishland.c2me.opts.dfc.common.ast.integration.lithostitched.MixBindings",
                "polisPerfMixAsSingle",
                "mix as a loop - with the integrations on, the server stops at start");
        // With both markers absent the result reads "NOT applied to the binding list, mix as a
        // loop - ...", because missing() puts a space before the first label and a comma before
        // each later one.
        return missing.isEmpty() ? "applied" : "NOT applied to" + missing;
    }

    /**
     * No mod check here: the target is a core game class, so only the switch decides between off,
     * applied and not applied.
     */
    private static String heightMemo() {
        if (Switches.off("height_memo")) {
            return off();
        }
        // Report::methods makes declares() search declared method names; a method whose name
        // merely contains the marker also counts.
        return declares("net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator", Report::methods,
                "polisPerfRememberedHeight")
                ? "applied" : "NOT applied - every structure test works its columns out again";
    }

    /** Что насчитала память высот и, если включена перепроверка, что насчитала она. */
    static void memos() {
        // Hit and miss counters go to Memo.said to be rendered as one line.
        LOG.info("[polis_perf] column heights: {}", Memo.said(Memos.HEIGHT_HITS, Memos.HEIGHT_MISSES));
        // The agreement counts are printed only when Memos.VERIFY is set; otherwise only the
        // hit/miss line appears.
        if (Memos.VERIFY) {
            LOG.info("[polis_perf] remembered heights worked out again as they ship: {} agreed, {} disagreed",
                    Memos.VERIFIED.sum(), Memos.DISAGREED.sum());
        }
    }

    /**
     * The consequence text is appended after the list of missing labels, so it appears only when
     * at least one marker is absent.
     */
    private static String fishing() {
        if (!ModList.get().isLoaded("crabbersdelight")) {
            return "Crabber's Delight not installed - nothing to patch";
        }
        if (Switches.off("fishing_loads")) {
            return off();
        }
        StringBuilder missing = new StringBuilder();
        missing(missing, "alabaster.crabbersdelight.common.utils.TackleBoxProximity", "polisPerfHeldBoxOnly",
                "the tackle-box search");
        missing(missing, "alabaster.crabbersdelight.common.fishingspot.FishingSpotManager",
                "polisPerfHeldWaterOnly", "the fishing-spot draw");
        return missing.isEmpty() ? "applied"
                : "NOT applied to" + missing
                        + " - a player near unmade ground stops the server while it is made";
    }

    /**
     * A single marker decides, so there is no list of parts, only applied or not.
     */
    private static String blindSide() {
        if (!ModList.get().isLoaded("soundattract")) {
            return "SoundAttract not installed - nothing to patch";
        }
        if (Switches.off("blind_side")) {
            return off();
        }
        return declares("com.example.soundattract.event.FovEvents", Report::methods, "polisPerfNoBlindSide")
                ? "applied" : "NOT applied - every blow on a mob not facing its striker lands x1.2";
    }

    /**
     * Here the switch is checked first, since two mods are optional; if neither is loaded there is
     * nothing to check.
     */
    private static String armour() {
        if (Switches.off("armour_powers")) {
            return off();
        }
        boolean chaos = ModList.get().isLoaded("born_in_chaos_v1");
        boolean mutant = ModList.get().isLoaded("mutantmonsters");
        if (!chaos && !mutant) {
            return "neither Born in Chaos nor Mutant Monsters installed - nothing to patch";
        }
        StringBuilder missing = new StringBuilder();
        // Only markers of a loaded mod are checked, so an absent mod never adds labels to the
        // missing list.
        if (chaos) {
            missing(missing, "net.mcreator.borninchaosv.procedures.DarkMetalArmorSobytiieTaktovShliemaProcedure",
                    "polisPerfNoRampage", "the Dark Metal rampage");
            missing(missing, "net.mcreator.borninchaosv.procedures.DarkMetalArmorSobytiieTaktovShliemaProcedure",
                    "polisPerfNoWitherWard", "the Dark Metal wither ward");
            missing(missing, "net.mcreator.borninchaosv.procedures.SpinyShellArmorKazhdyiTikDliaShliemaProcedure",
                    "polisPerfNoSpines", "the spiny shell's spines");
        }
        if (mutant) {
            missing(missing, "fuzs.mutantmonsters.world.item.SkeletonArmorItem", "polisPerfNoBoneBoost",
                    "the skeleton armour's boost");
            missing(missing, "fuzs.mutantmonsters.handler.PlayerEventsHandler", "polisPerfNoBoneBow",
                    "the skeleton armour's bow");
        }
        // Both loaded gives "both"; exactly one loaded gives that mod's "only" label. The label is
        // shown only on success.
        String which = chaos && mutant ? "both"
                : chaos ? "Born in Chaos only" : "Mutant Monsters only";
        return missing.isEmpty() ? "applied (" + which + ")" : "NOT applied to" + missing;
    }

    /**
     * Same shape as armour(): switch first, then markers only for whichever of the two mods is
     * loaded, and a which-label on success.
     */
    private static String arms() {
        if (Switches.off("arms_powers")) {
            return off();
        }
        boolean cataclysm = ModList.get().isLoaded("cataclysm");
        boolean bosses = ModList.get().isLoaded("block_factorys_bosses");
        if (!cataclysm && !bosses) {
            return "neither Cataclysm nor Bosses'Rise installed - nothing to patch";
        }
        StringBuilder missing = new StringBuilder();
        if (cataclysm) {
            missing(missing, "com.github.L_Ender.cataclysm.items.Infernal_forge", "polisPerfNoForgeFire",
                    "the Infernal Forge's fire");
            missing(missing, "com.github.L_Ender.cataclysm.items.Monstrous_Helm", "polisPerfNoHelmBurst",
                    "the Monstrous Helm's burst");
        }
        if (bosses) {
            missing(missing, "net.unusual.block_factorys_bosses.event.DragonArmorEvents", "polisPerfNoDragonSet",
                    "the dragon bones' effects");
            missing(missing, "net.unusual.block_factorys_bosses.event.DragonArmorEvents",
                    "polisPerfNoDragonAnswer", "the dragon bones' answer to a blow");
        }
        String which = cataclysm && bosses ? "both"
                : cataclysm ? "Cataclysm only" : "Bosses'Rise only";
        return missing.isEmpty() ? "applied (" + which + ")" : "NOT applied to" + missing;
    }

    /**
     * Besides the two method markers, every registered item whose class descends from the named
     * weapon type is counted, and any such item that is not a Relic is reported by its registry
     * key.
     */
    private static String relics() {
        if (!ModList.get().isLoaded("simplyswords")) {
            return "Simply Swords not installed - nothing to patch";
        }
        if (Switches.off("relic_powers")) {
            return off();
        }
        int blades = 0;
        List<String> bare = new ArrayList<>();
        // The whole item registry is walked each call, so the count reflects every item registered
        // by then.
        for (Item item : BuiltInRegistries.ITEM) {
            if (!Lineage.descends(item.getClass(),
                    "net.sweenus.simplyswords.item.UniqueWeaponItem")) {
                continue;
            }
            blades++;
            // Items descending from the type but not implementing Relic are collected as bare and
            // listed in the result.
            if (!(item instanceof Relic)) {
                bare.add(BuiltInRegistries.ITEM.getKey(item).toString());
            }
        }
        StringBuilder missing = new StringBuilder();
        missing(missing, "net.sweenus.simplyswords.api.SimplySwordsAPI", "polisPerfNoSwingPower", "the swing");
        missing(missing, "net.sweenus.simplyswords.world.PlayerWeaponAbilityManager", "polisPerfNoKeyAbility",
                "the ability key");
        if (!bare.isEmpty()) {
            // The separator follows the same rule as missing(): a space when nothing is listed
            // yet, otherwise a comma. For 2 bare of 30 blades after a missing swing marker this
            // gives " the swing, 2 of 30 blades [..]".
            missing.append(missing.isEmpty() ? " " : ", ").append(bare.size()).append(" of ")
                    .append(blades).append(" blades ").append(bare);
        }
        // On success the blade count is reported; with no matching items and both markers present
        // the result is "applied to 0 blades".
        return missing.isEmpty() ? "applied to " + blades + " blades" : "NOT applied to" + missing;
    }

    /**
     * One marker decides; the result text names the client crash as the consequence of its
     * absence.
     */
    private static String spartanTooltip() {
        if (!ModList.get().isLoaded("spartanshields")) {
            return "Spartan Shields not installed - nothing to patch";
        }
        if (Switches.off("spartan_tooltip")) {
            return off();
        }
        return declares("com.oblivioussp.spartanshields.item.FEPoweredShieldItem", Report::methods,
                "polisPerfPlainArguments")
                ? "applied" : "NOT applied - hovering a powered shield crashes the client";
    }

    /**
     * No mod check: the target is a platform class, so only the switch matters.
     */
    private static String lootOrder() {
        if (Switches.off("loot_order")) {
            return off();
        }
        return declares("net.neoforged.neoforge.common.loot.LootModifierManager", Report::methods,
                "polisPerfDeclaredOrder")
                ? "applied"
                : "NOT applied - they run in the hash order of their ids, and a filter listed last is not last";
    }

    /**
     * Shares the mod id with lootrOpeners() but has its own switch name, so either can be switched
     * off without the other.
     */
    private static String lootrSave() {
        if (!ModList.get().isLoaded("lootr")) {
            return "Lootr not installed - nothing to patch";
        }
        if (Switches.off("lootr_save")) {
            return off();
        }
        return declares("noobanidus.mods.lootr.common.data.LootrSavedData", Report::methods,
                "polisPerfUpdateOnChange")
                ? "applied"
                : "NOT applied - every opened container is rewritten at each autosave after a restart";
    }

    private static String lootrOpeners() {
        if (!ModList.get().isLoaded("lootr")) {
            return "Lootr not installed - nothing to patch";
        }
        if (Switches.off("lootr_openers")) {
            return off();
        }
        StringBuilder missing = new StringBuilder();
        missing(missing, "noobanidus.mods.lootr.common.api.data.SimpleLootrInstance", "polisPerfOnlyTheReader",
                "the update tag");
        // Two of these three targets are game classes, yet they are only checked when the mod is
        // loaded, because the mod check returns first.
        missing(missing, "net.minecraft.server.network.PlayerChunkSender", "polisPerfReader", "the chunk's reader");
        missing(missing, "net.minecraft.network.Connection", "polisPerfOwnOpening", "the block entity packet");
        return missing.isEmpty() ? "applied" : "NOT applied to" + missing;
    }

    /**
     * Unlike the others, this looks for the marker among declared field names, once for each name
     * in Targets.DENSITY_RECORDS.
     */
    private static String records() {
        if (Switches.off("worldgen")) {
            return off();
        }
        int applied = 0;
        for (String name : Targets.DENSITY_RECORDS) {
            if (declares(name, Report::fields, "polisPerfHash")) {
                applied++;
            }
        }
        // With 10 records and 7 carrying the marker the result is "NOT applied to 3 of 10
        // records"; an empty list gives 0 == 0 and so "applied".
        return applied == Targets.DENSITY_RECORDS.size()
                ? "applied"
                : "NOT applied to " + (Targets.DENSITY_RECORDS.size() - applied) + " of "
                        + Targets.DENSITY_RECORDS.size() + " records";
    }

    /**
     * The marker here is the substring "equals", so any declared method whose name contains it
     * counts, including an equals declared by the class itself.
     */
    private static String transformers() {
        if (!ModList.get().isLoaded("lithostitched")) {
            return "Lithostitched not installed - nothing to patch";
        }
        if (Switches.off("lithostitched")) {
            return off();
        }
        return declares("dev.worldgen.lithostitched.impl.worldgen.densityfunction.TransformerDensityFunction",
                Report::methods, "equals")
                ? "applied" : "NOT applied - they still compare by identity";
    }

    /**
     * The same marker name is checked on two classes and reported under separate labels, so each
     * class is judged alone.
     */
    private static String rounds() {
        if (!ModList.get().isLoaded("scguns")) {
            return "Scorched Guns not installed - nothing to patch";
        }
        if (Switches.off("scguns")) {
            return off();
        }
        StringBuilder missing = new StringBuilder();
        missing(missing, "top.ribs.scguns.entity.projectile.ProjectileEntity", "polisPerfStayInLoaded",
                "rayTraceBlocks");
        missing(missing, "top.ribs.scguns.entity.projectile.ProjectileEntity", "polisPerfFluidClip",
                "the base round's water trace");
        missing(missing, "top.ribs.scguns.entity.projectile.LightningProjectileEntity", "polisPerfFluidClip",
                "the lightning round's water trace");
        missing(missing, "top.ribs.scguns.entity.projectile.ShotballProjectileEntity", "polisPerfClip",
                "the shot ball's trace");
        return missing.isEmpty() ? "applied" : "NOT applied to" + missing;
    }

    /**
     * Uses a different switch name from rounds() although the mod is the same, so the two can be
     * turned off independently.
     */
    private static String multiplayer() {
        if (!ModList.get().isLoaded("scguns")) {
            return "Scorched Guns not installed - nothing to patch";
        }
        if (Switches.off("scguns_mp")) {
            return off();
        }
        StringBuilder missing = new StringBuilder();
        missing(missing, "top.ribs.scguns.common.exosuit.ExoSuitEventHandler", "polisPerfOwnClock",
                "the ExoSuit's clock");
        missing(missing, "top.ribs.scguns.common.exosuit.ExoSuitUpgradeManager", "polisPerfClientTable",
                "the upgrade table");
        missing(missing, "top.ribs.scguns.event.GunXpHandler", "polisPerfNoXpRepair", "the repair by experience");
        missing(missing, "top.ribs.scguns.event.GunProgressionEventHandler", "polisPerfNoTierNotice",
                "the tier notice");
        return missing.isEmpty() ? "applied" : "NOT applied to" + missing;
    }

    /**
     * Appends the label when the marker is absent, preceded by a space if the builder is empty,
     * else by a comma and space; callers prefix "NOT applied to" with no space of their own.
     */
    private static void missing(StringBuilder into, String type, String handler, String what) {
        if (!declares(type, Report::methods, handler)) {
            into.append(into.isEmpty() ? " " : ", ").append(what);
        }
    }

    /**
     * The message names the property that switches patches off rather than the particular patch.
     */
    private static String off() {
        return "switched off (-D" + Switches.PROPERTY + ")";
    }

    /**
     * Returns true as soon as one name from the supplied name source contains the marker; an
     * unloadable class, or one with no such name, gives false.
     */
    private static boolean declares(String type, Function<Class<?>, String[]> names,
            String part) {
        try {
            // initialize is false, so static initialisers of the target are not run; the lookup
            // goes through this class's loader.
            Class<?> loaded = Class.forName(type, false, Report.class.getClassLoader());
            for (String name : names.apply(loaded)) {
                // A substring test, not equality, so marker names may carry prefixes or suffixes.
                if (name.contains(part)) {
                    return true;
                }
            }
            return false;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * Only fields declared by the class itself are listed; inherited ones are not, so a marker on
     * a superclass is not found.
     */
    private static String[] fields(Class<?> type) {
        var fields = type.getDeclaredFields();
        var names = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            names[i] = fields[i].getName();
        }
        return names;
    }

    /**
     * Likewise lists only methods declared directly on the class, not inherited ones.
     */
    private static String[] methods(Class<?> type) {
        var methods = type.getDeclaredMethods();
        var names = new String[methods.length];
        for (int i = 0; i < methods.length; i++) {
            names[i] = methods[i].getName();
        }
        return names;
    }
}
