package net.lordedex.perf;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.Tag;

/**
 * The opener list in a Lootr block entity's saved data, screened down to a
 * single reader's entry.
 */
public final class OpenersTag {

    /** The key Lootr saves its opener list under. */
    public static final String KEY = "LootrOpeners";

    private OpenersTag() {
    }

    /** Whether a block entity's saved data carries an opener list. */
    public static boolean carries(CompoundTag nbt) {
        return nbt != null && nbt.contains(KEY);
    }

    /**
     * Rewrites a block entity's saved data to keep only {@code reader}'s
     * entry in its opener list.
     *
     * <p>A tag without the key is left alone.
     */
    public static void keepOnly(CompoundTag nbt, UUID reader) {
        if (!carries(nbt)) {
            return;
        }
        var mine = NbtUtils.createUUID(reader);
        // Lootr opener entries are stored as int-array UUIDs, which is why the list is read with
        // TAG_INT_ARRAY.
        var own = Openings.onlyMine(nbt.getList(KEY, Tag.TAG_INT_ARRAY), mine);
        if (own.isEmpty()) {
            // Not opened by this reader: show it as nobody having opened it.
            nbt.remove(KEY);
        } else {
            var kept = new ListTag();
            // The reader's own UUID tag is written, not the matched element; the two are equal.
            kept.add(mine);
            nbt.put(KEY, kept);
        }
    }
}
