/*
 * Checks that the map DeclaredOrder.map hands out gives its keys back in the order they were put
 * in.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class DeclaredOrderTest {

    @Test
    void entriesComeOutInTheOrderTheyWentIn() {
        // The ids are not in sorted order, so a map that sorted its keys would fail here.
        List<String> declared = List.of("z_last_filter", "a_first", "m_middle", "loot:b", "loot:a");
        HashMap<String, Integer> map = DeclaredOrder.map();
        for (String id : declared) {
            map.put(id, id.length());
        }
        assertEquals(declared, new ArrayList<>(map.keySet()));
    }
}
