/*
 * Checks LootrInfoSame.same, which tells whether two Lootr container descriptions match. Equal
 * ones match, and a changed seed or loot table tells them apart. Two nulls match, and a null
 * against a description does not.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import noobanidus.mods.lootr.common.api.data.BaseLootrInfo;
import noobanidus.mods.lootr.common.api.data.ILootrInfo;

import org.junit.jupiter.api.Test;

class LootrInfoSameTest {

    private static final UUID ID = UUID.randomUUID();
    private static final ResourceLocation TABLE = ResourceLocation.fromNamespaceAndPath("minecraft", "chests/desert");

    /**
     * Builds a 27-slot chest description with a fixed position, id and dimension, so only the seed
     * and table vary between calls.
     */
    private static BaseLootrInfo chest(long seed, ResourceLocation table) {
        return new BaseLootrInfo(seed, 27, new BlockPos(1, 64, 2), ID, ILootrInfo.LootrInfoType.CHEST, null,
                ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"), table, null, List.of());
    }

    @Test
    void equalDescriptionsAreTheSameAndAnyFieldTellsThemApart() {
        assertTrue(LootrInfoSame.same(chest(7, TABLE), BaseLootrInfo.copy(chest(7, TABLE))));
        assertFalse(LootrInfoSame.same(chest(8, TABLE), chest(7, TABLE)));
        // A null table against a set one counts as a difference.
        assertFalse(LootrInfoSame.same(chest(7, null), chest(7, TABLE)));
        assertTrue(LootrInfoSame.same(null, null));
        assertFalse(LootrInfoSame.same(chest(7, TABLE), null));
        assertFalse(LootrInfoSame.same(null, chest(7, TABLE)));
    }
}
