// Stand-in for NeoForge's RegisterClientExtensionsEvent: the client extensions of each effect.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.Event;

public class RegisterClientExtensionsEvent extends Event {
    private static final Map<MobEffect, IClientMobEffectExtensions> EFFECTS = new HashMap<>();

    @SafeVarargs
    public final void registerMobEffect(IClientMobEffectExtensions extensions, Holder<MobEffect>... effects) {
        for (Holder<MobEffect> effect : effects) {
            // Overwrites a repeat; NeoForge throws on a second registration.
            EFFECTS.put(effect.value(), extensions);
        }
    }

    /** An effect's extensions, as IClientMobEffectExtensions.of answers: the default where none is registered. */
    public static IClientMobEffectExtensions of(MobEffect effect) {
        return EFFECTS.getOrDefault(effect, new IClientMobEffectExtensions() {
        });
    }
}
