// Stand-in for the core mod's API: keeps what it is handed, and answers layerAt from the layers the host set.
package net.lordedex.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public final class PolisApi {
    private static final Client CLIENT = new Client();
    private static Supplier<? extends Map<BlockPos, Double>> readings = Map::of;
    private static Supplier<? extends Map<BlockPos, Integer>> outposts = Map::of;
    private static Supplier<? extends List<String>> outpostRules = List::of;
    private static Predicate<Player> surveyor = player -> true;

    private PolisApi() {
    }

    public static void readings(Supplier<? extends Map<BlockPos, Double>> source) {
        readings = source;
    }

    public static Map<BlockPos, Double> readings() {
        return readings.get();
    }

    public static void outposts(Supplier<? extends Map<BlockPos, Integer>> source) {
        outposts = source;
    }

    public static Map<BlockPos, Integer> outposts() {
        return outposts.get();
    }

    public static void outpostRules(Supplier<? extends List<String>> source) {
        outpostRules = source;
    }

    public static List<String> outpostRules() {
        return outpostRules.get();
    }

    public static void surveyor(Predicate<Player> maySurvey) {
        surveyor = maySurvey;
    }

    public static boolean maySurvey(Player player) {
        return surveyor.test(player);
    }

    public static Client client() {
        return CLIENT;
    }

    /** The client's view of the layers, by chunk column. */
    public static final class Client {
        private final Map<String, Integer> layers = new HashMap<>();

        public int layerAt(String dimension, int blockX, int blockZ) {
            return layers.getOrDefault(key(dimension, blockX >> 4, blockZ >> 4), 0);
        }

        /** The host's part: the layer of one chunk column. */
        public void setLayer(String dimension, int chunkX, int chunkZ, int layer) {
            layers.put(key(dimension, chunkX, chunkZ), layer);
        }

        private static String key(String dimension, int chunkX, int chunkZ) {
            return dimension + "@" + chunkX + "," + chunkZ;
        }
    }
}
