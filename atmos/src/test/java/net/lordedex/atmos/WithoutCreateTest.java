/*
 * Starts the host with only this mod in the mod list and checks that the mod then registers the
 * sounding glass as its only item, no blocks and no Ponder plugin, while still putting its common
 * config on the container. It needs a JVM of its own, since AtmosHost.start keeps the first mod
 * list it is given for the whole JVM.
 */
package net.lordedex.atmos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

/** Runs in a JVM of its own (the build forks one per test class), with the mod loaded without Create. */
class WithoutCreateTest {

    @Test
    void withoutCreateOnlyTheModsOwnEntriesAreRegistered() {
        AtmosHost.start(PolisAtmos.MOD_ID);
        List<String> items = new ArrayList<>();
        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (id.getNamespace().equals(PolisAtmos.MOD_ID)) {
                items.add(id.getPath());
            }
        }
        assertEquals(List.of("sounding_glass"), items);
        BuiltInRegistries.BLOCK.forEach(block ->
                assertTrue(!BuiltInRegistries.BLOCK.getKey(block).getNamespace().equals(PolisAtmos.MOD_ID)));
        assertTrue(PonderIndex.getAllPlugins().isEmpty());
        assertSame(AtmosConfig.SPEC, AtmosHost.CONTAINER.config(ModConfig.Type.COMMON));
    }
}
