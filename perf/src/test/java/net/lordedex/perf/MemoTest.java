/*
 * Tests Memo, a table keyed by a packed chunk column, a scope object and a packed span that counts
 * its hits and misses, along with the packing done by Memos.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.atomic.LongAdder;

import org.junit.jupiter.api.Test;

class MemoTest {

    @Test
    void aValueIsFoundOnlyUnderItsWholeKeyAndCounted() {
        LongAdder hits = new LongAdder();
        LongAdder misses = new LongAdder();
        Memo<Integer> memo = new Memo<>(4, hits, misses);
        Object scope = new Object();
        long column = Memos.column(3, -7);
        int span = Memos.span(1, -64, 384);
        assertEquals("not asked", Memo.said(hits, misses));

        assertNull(memo.get(column, scope, span));
        memo.put(column, scope, span, 70);
        assertEquals(70, memo.get(column, scope, span));
        assertNull(memo.get(column, new Object(), span), "another scope");
        assertNull(memo.get(column, scope, Memos.span(2, -64, 384)), "another span");
        // Four gets ran and one found its value: 1 of 4 is 25.0%.
        assertEquals(String.format("%,d asked, %.1f%% from memory", 4, 25.0), Memo.said(hits, misses));
    }

    @Test
    void aFullTableOverwritesAndNeverAnswersWrong() {
        // Even sized 0 it holds an entry: key 2 takes key 1's place, and key 1 then reads as null,
        // not as 2.
        Memo<Long> memo = new Memo<>(0, new LongAdder(), new LongAdder());
        memo.put(1, null, 0, 1L);
        memo.put(2, null, 0, 2L);
        assertNull(memo.get(1, null, 0));
        assertEquals(2L, memo.get(2, null, 0));
    }

    @Test
    void columnsAndSpansPackTheirParts() {
        assertEquals(0x1FFFFFFFFL, Memos.column(1, -1));
        assertEquals(0xFFFFFFFF00000000L, Memos.column(-1, 0));
        // The minimum y -64 is kept in 12 bits, as 0xFC0. It sits between the first part in bits 0
        // to 3 and the height from bit 16.
        assertEquals(3 | (0xFC0 << 4) | (384 << 16), Memos.span(3, -64, 384));
    }
}
