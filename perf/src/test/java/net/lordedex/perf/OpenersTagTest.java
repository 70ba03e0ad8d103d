/*
 * Checks two helpers that narrow a tag's openers to one player. OpenersTag.keepOnly is expected to
 * cut a tag's list of opener UUIDs down to the reader's own entry. Openings' onlyMine filter and
 * its per-thread reader are exercised on null input and across threads.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;

import org.junit.jupiter.api.Test;

class OpenersTagTest {

    private final UUID me = UUID.randomUUID();
    private final UUID other = UUID.randomUUID();

    /**
     * Lists the players under OpenersTag.KEY in the order given, each encoded by NbtUtils as a
     * UUID tag, so a trimmed tag can be compared with a freshly built one.
     */
    private CompoundTag openedBy(UUID... players) {
        ListTag openers = new ListTag();
        for (UUID player : players) {
            openers.add(NbtUtils.createUUID(player));
        }
        CompoundTag nbt = new CompoundTag();
        nbt.put(OpenersTag.KEY, openers);
        return nbt;
    }

    @Test
    void theReaderSeesOnlyItsOwnOpening() {
        CompoundTag both = openedBy(other, me);
        // The other player comes first, so keeping only me must drop the leading entry, not just
        // the tail.
        OpenersTag.keepOnly(both, me);
        assertEquals(openedBy(me), both);

        CompoundTag theirs = openedBy(other);
        OpenersTag.keepOnly(theirs, me);
        assertFalse(OpenersTag.carries(theirs));

        CompoundTag plain = new CompoundTag();
        OpenersTag.keepOnly(plain, me);
        assertEquals(new CompoundTag(), plain);
        assertFalse(OpenersTag.carries(null));
    }

    @Test
    void screeningToleratesNullsAndTheReaderIsPerThread() throws InterruptedException {
        // Arrays.asList is used because List.of rejects null elements; the null entry must be
        // skipped rather than matched or thrown on.
        assertEquals(List.of("a"), Openings.onlyMine(java.util.Arrays.asList(null, "a"), "a"));
        assertTrue(Openings.onlyMine(null, "a").isEmpty());
        assertTrue(Openings.onlyMine(List.of("a"), null).isEmpty());

        Openings.reader(me);
        // Seeded with me, so a null afterwards shows the other thread really read its own, unset
        // reader.
        UUID[] seenElsewhere = {me};
        Thread elsewhere = new Thread(() -> seenElsewhere[0] = Openings.reader());
        elsewhere.start();
        elsewhere.join();
        assertNull(seenElsewhere[0], "another thread has no reader");
        assertEquals(me, Openings.reader());
        Openings.reader(null);
        assertNull(Openings.reader());
    }
}
