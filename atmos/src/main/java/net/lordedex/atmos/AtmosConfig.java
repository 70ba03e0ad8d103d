/*
 * Builds the mod's common settings spec. Each value is defined in turn on one shared builder, and
 * SPEC is built after them. The accessors read the loaded values, and the outpost rule list is
 * copied before it is returned.
 */
package net.lordedex.atmos;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

/** The mod's settings. */
public final class AtmosConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Default 3, never below 0. ToolLooks subtracts it from the layer a player stands on, so on
     * layer 5 with the default the player is 2 layers past the blind one.
     */
    private static final ModConfigSpec.IntValue SURVEY_BLIND_FROM_LAYER = BUILDER
            .comment("The first layer over which the ground cannot be surveyed without a sounding glass in hand.")
            .defineInRange("survey_blind_from_layer", 3, 0, Integer.MAX_VALUE);

    /**
     * The empty-string supplier gives the value for a new entry. The validator accepts any String,
     * so rule text is not checked here.
     */
    static final ModConfigSpec.ConfigValue<List<? extends String>> OUTPOST_RULES = BUILDER
            .comment("Rules for outposts, handed to Polis as they are written.")
            .defineListAllowEmpty("outpost_rules", List.of(), () -> "", rule -> rule instanceof String);

    /** Read through {@link net.lordedex.atmos.seal.SealSettings#loaded()}. */
    public static final ModConfigSpec.DoubleValue SCRUBBER_STRESS_PER_RPM = BUILDER
            .comment("The scrubber's stress impact per rpm.")
            .defineInRange("scrubber_stress_per_rpm", 8.0, 0.0, 1024.0);

    /**
     * Built after every define above, so the spec holds all three values.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private AtmosConfig() {}

    public static int surveyBlindFromLayer() {
        return SURVEY_BLIND_FROM_LAYER.get();
    }

    /**
     * List.copyOf returns an unmodifiable copy, so callers cannot change the config's own list
     * through it.
     */
    public static List<String> outpostRules() {
        return List.copyOf(OUTPOST_RULES.get());
    }
}
