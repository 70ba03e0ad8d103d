package net.lordedex.perf;

import java.util.Objects;

import noobanidus.mods.lootr.common.api.data.ILootrInfo;

/**
 * Answers whether an inventory opened now, from scratch, is interchangeable
 * with the one Lootr already has.
 */
public final class LootrInfoSame {

    private LootrInfoSame() {
    }

    /**
     * Whether {@code fresh} describes the same inventory as {@code stored}.
     *
     * <p>Seed, size, position, id, type, key, dimension, loot table, display
     * name and reference inventory are compared; the opener list is not.
     */
    public static boolean same(ILootrInfo fresh, ILootrInfo stored) {
        // Also true when both are null.
        if (stored == fresh) {
            return true;
        }
        if (stored == null || fresh == null) {
            return false;
        }
        // Seed and size are compared with ==, so they are primitives; the other fields use
        // null-tolerant equals.
        return fresh.getInfoLootSeed() == stored.getInfoLootSeed()
                && fresh.getInfoContainerSize() == stored.getInfoContainerSize()
                && Objects.equals(fresh.getInfoPos(), stored.getInfoPos())
                && Objects.equals(fresh.getInfoUUID(), stored.getInfoUUID())
                && Objects.equals(fresh.getInfoNewType(), stored.getInfoNewType())
                && Objects.equals(fresh.getInfoKey(), stored.getInfoKey())
                && Objects.equals(fresh.getInfoDimension(), stored.getInfoDimension())
                && Objects.equals(fresh.getInfoLootTable(), stored.getInfoLootTable())
                && Objects.equals(fresh.getInfoDisplayName(), stored.getInfoDisplayName())
                && Objects.equals(fresh.getInfoReferenceInventory(), stored.getInfoReferenceInventory());
    }
}
