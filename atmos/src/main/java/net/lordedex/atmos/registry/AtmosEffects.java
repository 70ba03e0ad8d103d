package net.lordedex.atmos.registry;

import net.lordedex.atmos.PolisAtmos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's mob effects, registered under the mod's id.
 */
public final class AtmosEffects {

    /**
     * MobEffect's constructor is protected, hence the empty subclass for LAYER. The colour is
     * given as 0xRRGGBB.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, PolisAtmos.MOD_ID);

    /** The layer a player is in; it does nothing by itself, the client shows it as a veil. */
    public static final DeferredHolder<MobEffect, MobEffect> LAYER =
            EFFECTS.register("layer", () -> new MobEffect(MobEffectCategory.NEUTRAL, 0x3A3A3A) {});

    private AtmosEffects() {}
}
