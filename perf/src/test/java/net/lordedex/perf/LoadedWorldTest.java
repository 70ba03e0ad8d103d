/*
 * Tests how far a segment runs before it meets a chunk that is not loaded, with ChunkWalk and a
 * given cell test and with LoadedWorld and a level. It also tests how Projectiles.settle shapes a
 * block trace's result. ChunkWalk.enter gives the fraction of the segment at which the first
 * reported chunk is entered, 0 if the start lies in one and NaN if none is met.
 */
package net.lordedex.perf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class LoadedWorldTest {

    private static final double EPSILON = 1e-3;

    @Test
    void theWalkStopsAtTheFirstReportedChunk() {
        Set<Long> unloaded = Set.of(Memos.column(2, 0), Memos.column(-2, -2));
        ChunkWalk.Cell cell = (x, z) -> unloaded.contains(Memos.column(x, z));
        // From x 8 to 40 the walk enters chunk 2 at x 32, so (32 - 8) / 32 = 0.75.
        assertEquals(0.75, ChunkWalk.enter(8, 8, 40, 8, cell), EPSILON);
        assertEquals(0.25, ChunkWalk.enter(-8, -8, -40, -8, (x, z) -> x == -2), EPSILON);
        assertEquals(0.0, ChunkWalk.enter(40, 8, 8, 8, cell));
        assertTrue(Double.isNaN(ChunkWalk.enter(8, 8, 8, 200, cell)));
        // Chunk indexes round down, so x -1 lies in chunk -1, not 0.
        assertEquals(-1, ChunkWalk.chunkOf(-1));
    }

    @Test
    void aDiagonalThroughACornerAsksBothSideChunks() {
        // The line crosses the corner (16, 16) halfway along. The side chunk (1, 0) is reported
        // there even though the line passes from (0, 0) straight into (1, 1).
        assertEquals(0.5, ChunkWalk.enter(8, 8, 24, 24, (x, z) -> x == 1 && z == 0), EPSILON);
    }

    @Test
    void onlyLoadedChunksOnTheServerThreadAnswer() throws Exception {
        ServerLevel level = new ServerLevel(new MinecraftServer(), -64, 384);
        level.getChunkSource().getChunk(0, 0, true);
        level.getChunkSource().getChunk(1, 0, true);
        Vec3 from = new Vec3(8, 70, 8);
        Vec3 to = new Vec3(56, 70, 8);

        double t = LoadedWorld.leavesAt(level, from, to);
        // Only chunks 0 and 1 are loaded, so from x 8 to 56 the first unloaded one starts at x 32:
        // (32 - 8) / 48 = 0.5.
        assertEquals(0.5, t, EPSILON);
        // shortOf stops before the unloaded chunk, inside loaded chunk 1.
        assertTrue(LoadedWorld.shortOf(from, to, t).x < 32);
        assertTrue(LoadedWorld.wouldWait(level, 0, 0, 40, 8));
        assertFalse(LoadedWorld.wouldWait(level, 0, 0, 31, 15));
        assertTrue(Double.isNaN(LoadedWorld.leavesAt(level, new Vec3(8, 400, 8), new Vec3(56, 400, 8))));
        assertTrue(Double.isNaN(LoadedWorld.leavesAt(level, from, new Vec3(20, 70, 8))));
        assertTrue(CompletableFuture.supplyAsync(() -> Double.isNaN(LoadedWorld.leavesAt(level, from, to))).get(),
                "off the server thread");
        // A segment of no length hands back its own start.
        assertSame(from, LoadedWorld.shortOf(from, from, 0.5));
    }

    @Test
    void aMissSettlesAtTheEndFacingTheShooter() {
        ClipContext whole = new ClipContext(new Vec3(0, 70, 0), new Vec3(40, 70, 0), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, (Entity) null);
        BlockHitResult hit = new BlockHitResult(new Vec3(10, 70, 0), Direction.WEST, new BlockPos(10, 70, 0), false);
        assertSame(hit, Projectiles.settle(whole, hit, false));
        // With no hit the result is a miss at the trace's end, facing back along the trace toward
        // its start.
        BlockHitResult miss = Projectiles.settle(whole, null, false);
        assertEquals(HitResult.Type.MISS, miss.getType());
        assertEquals(new Vec3(40, 70, 0), miss.getLocation());
        assertEquals(Direction.WEST, miss.getDirection());
        assertTrue(Projectiles.empty(new ClipContext(whole.getFrom(), whole.getFrom(), ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, (Entity) null)));
    }
}
