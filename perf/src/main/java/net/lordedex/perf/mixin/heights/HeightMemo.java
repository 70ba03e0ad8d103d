package net.lordedex.perf.mixin.heights;

import java.util.OptionalInt;
import java.util.function.Predicate;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.lordedex.perf.Memo;
import net.lordedex.perf.Memos;

import org.apache.commons.lang3.mutable.MutableObject;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Remembers the base heights found by walking noise columns, so a column asked about again is not
 * walked again.
 *
 * <p>For the world-generation surface and ocean floor heightmaps, one walk down to the floor also
 * notes where the surface first held, so both answers are kept from a single walk.</p>
 *
 * <p>With {@link Memos#VERIFY} on, every remembered answer is checked against a fresh walk.</p>
 */
@Mixin(NoiseBasedChunkGenerator.class)
public abstract class HeightMemo {
    /**
     * One memo per generator. Answers are keyed by column, random state and span, so two
     * generators or two random states never share them.
     */
    @Unique
    private final Memo<Integer> polisPerfHeights = new Memo<>(Memos.HEIGHT_BITS, Memos.HEIGHT_HITS, Memos.HEIGHT_MISSES);

    @Shadow
    protected abstract OptionalInt iterateNoiseColumn(LevelHeightAccessor level, RandomState randomState, int x, int z, MutableObject<NoiseColumn> column, Predicate<BlockState> test);

    @Inject(method = "getBaseHeight", at = @At("HEAD"), cancellable = true)
    private void polisPerfRememberedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random, CallbackInfoReturnable<Integer> cir) {
        long column = Memos.column(x, z);
        int min = level.getMinBuildHeight();
        int height = level.getHeight();

        // The span holds the heightmap type, the bottom and the height, so two levels with
        // different build ranges never share an answer for the same column.
        Integer known = polisPerfHeights.get(column, random, Memos.span(type.ordinal(), min, height));
        if (known != null) {
            if (Memos.VERIFY) {
                // Passing null fills no noise column. An empty walk falls back to the bottom, as
                // the hook on return stores it.
                int walked = iterateNoiseColumn(level, random, x, z, null, type.isOpaque()).orElse(min);
                if (walked == known) Memos.VERIFIED.increment();
                else {
                    // Walked a second time so the report shows whether the walk itself is stable.
                    int again = iterateNoiseColumn(level, random, x, z, null, type.isOpaque()).orElse(min);
                    Memos.disagreed("height " + type + " at " + x + "," + z + ": remembered " + known + ", walked " + walked + ", walked again " + again);
                }
            }
            // Setting the value returns at once, so the hook on return does not run and a hit is
            // not stored again.
            cir.setReturnValue(known);
            return;
        }

        // Only the surface and ocean floor heightmaps are answered from a shared walk; the others
        // are left to vanilla and remembered on return.
        if (type != Heightmap.Types.WORLD_SURFACE_WG && type != Heightmap.Types.OCEAN_FLOOR_WG) return;

        // Walk down to the floor, counting tested states and noting the index at which the surface
        // first held; the surface lies that many blocks above the floor.
        Predicate<BlockState> surface = Heightmap.Types.WORLD_SURFACE_WG.isOpaque();
        Predicate<BlockState> floor = Heightmap.Types.OCEAN_FLOOR_WG.isOpaque();
        // [0] counts the states tested and [1] holds the count at which the surface first held,
        // with -1 meaning not yet. An array is used so the lambda can write to them.
        int[] crossedAt = {0, -1};
        OptionalInt found = iterateNoiseColumn(level, random, x, z, null, state -> {
            if (crossedAt[1] < 0 && surface.test(state)) crossedAt[1] = crossedAt[0];
            crossedAt[0]++;
            // The walk stops at the first state that passes the floor test.
            return floor.test(state);
        });

        int floorY = found.orElse(min);
        // The floor is stored even when none was found, as the bottom of the level.
        polisPerfHeights.put(column, random, Memos.span(Heightmap.Types.OCEAN_FLOOR_WG.ordinal(), min, height), floorY);
        if (found.isEmpty()) {
            // No floor in the column: the floor is answered as the bottom, and the surface is left
            // to vanilla's own walk.
            if (type == Heightmap.Types.OCEAN_FLOOR_WG) cir.setReturnValue(floorY);
            // For the surface this falls through to vanilla, and its answer is stored on return.
            return;
        }
        // Surface first held at count 3, floor at count 10, giving 11 tested: floorY + 11 - 1 - 3
        // = floorY + 7, since the two hits are seven states apart.
        int surfaceY = floorY + crossedAt[0] - 1 - crossedAt[1];

        if (Memos.VERIFY) {
            // Check the derived surface against a walk for the surface itself.
            int walked = iterateNoiseColumn(level, random, x, z, null, surface).orElse(min);
            if (walked == surfaceY) Memos.VERIFIED.increment();
            else Memos.disagreed("surface off a floor's walk at " + x + "," + z + ": read " + surfaceY + ", walked " + walked);
        }
        // Both answers are stored here because setting the return value below skips the hook on
        // return.
        polisPerfHeights.put(column, random, Memos.span(Heightmap.Types.WORLD_SURFACE_WG.ordinal(), min, height), surfaceY);
        cir.setReturnValue(type == Heightmap.Types.OCEAN_FLOOR_WG ? floorY : surfaceY);
    }

    @Inject(method = "getBaseHeight", at = @At("RETURN"))
    private void polisPerfRememberHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random, CallbackInfoReturnable<Integer> cir) {
        // Stores whatever vanilla returned, including for heightmaps the shared walk skips, under
        // the same key the head lookup uses.
        polisPerfHeights.put(Memos.column(x, z), random, Memos.span(type.ordinal(), level.getMinBuildHeight(), level.getHeight()), cir.getReturnValue());
    }
}
