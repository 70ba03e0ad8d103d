/*
 * Creates the mod's deferred register for data component types and its single entry, a flag whose
 * value is always Unit.INSTANCE, so only its presence on a stack matters. Entries resolve once the
 * RegisterEvent for the data component registry is posted.
 */
package net.lordedex.atmos.registry;

import net.lordedex.atmos.PolisAtmos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.Unit;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class AtmosComponents {

    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, PolisAtmos.MOD_ID);

    /** Marks a tainted stack; saved with it and sent to clients. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Unit>> TAINTED =
            COMPONENTS.register("tainted", () -> DataComponentType.<Unit>builder()
                    .persistent(Unit.CODEC)
                    .networkSynchronized(StreamCodec.unit(Unit.INSTANCE))
                    .build());

    private AtmosComponents() {}
}
