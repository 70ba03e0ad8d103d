/*
 * Runs the land library's Airspace checks on a set of example cases and prints each answer: first
 * passing for four distance-and-time pairs, then overflying for five entities in a one-chunk
 * level. The terrain is finished before any entity is built. Chunk 0,0 is loaded, the climbable
 * tag is bound and the blocks are set first, so each overflying call sees the whole level.
 */
package net.lordedex.examples;

import net.lordedex.land.Airspace;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import java.util.List;

/** The host's part for the land library: a small level, a few crossings and a few entities. */
public final class LandStart {
    public static void main(String[] args) {
        // Each pair is blocks, then milliseconds; the time is cast to long for the call. 24 blocks
        // in 3000 ms is 8 blocks a second, which AirspaceTest shows passing, while 10 in 3000
        // stays well under it.
        double[][] crossings = {{24, 3000}, {10, 3000}, {1, 1000}, {100, 20000}};
        for (double[] crossing : crossings) {
            System.out.printf("passing(%.0f blocks, %.0f ms) = %b%n", crossing[0], crossing[1],
                    Airspace.passing(crossing[0], (long) crossing[1]));
        }

        // A level from y -64 to 320, one chunk loaded: stone at y 64, a ladder, and a pond.
        Level level = new Level(false, -64, 384);
        // Chunk 0,0 spans x and z 0 to 15, so every block and entity placed below lies in a loaded
        // chunk.
        level.getChunkSource().getChunk(0, 0, true);
        // The ladder is made the one member of the climbable tag before it is placed, as
        // AirspaceTest does before its ladder case.
        BuiltInRegistries.BLOCK.bindTag(BlockTags.CLIMBABLE, List.of(Blocks.LADDER));
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // A 16 by 16 stone floor at y 64 fills the whole loaded chunk.
                level.setBlock(new BlockPos(x, 64, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        // Sits at the climber's own block.
        level.setBlock(new BlockPos(2, 65, 2), Blocks.LADDER.defaultBlockState(), Block.UPDATE_ALL);
        // Five rows below the swimmer at y 70.
        level.setBlock(new BlockPos(8, 65, 8), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);

        LivingEntity walker = living(level, 1, 65, 1, true);
        Entity boat = new Entity(level);
        boat.setPos(4, 90, 4);
        LivingEntity rider = living(level, 4, 91, 4, false);
        // While riding, the boat's state is what is judged, and the boat hangs 26 rows above the
        // stone.
        rider.startRiding(boat);
        LivingEntity climber = living(level, 2, 65.5, 2, false);
        LivingEntity swimmer = living(level, 8, 70, 8, false);
        // y -60 is four rows above the level's bottom of -64; the stone at y 64 lies above this
        // entity, not below it.
        LivingEntity deep = living(level, 12, -60, 12, false);

        System.out.println("on the ground: overflying = " + Airspace.overflying(walker));
        System.out.println("riding a vehicle at y 90: overflying = " + Airspace.overflying(rider));
        System.out.println("on a ladder: overflying = " + Airspace.overflying(climber));
        System.out.println("5 blocks above water: overflying = " + Airspace.overflying(swimmer));
        System.out.println("near the world's bottom: overflying = " + Airspace.overflying(deep));
    }

    /**
     * Builds a fresh entity, places it and sets only its on-ground flag; nothing else about it is
     * changed.
     */
    private static LivingEntity living(Level level, double x, double y, double z, boolean onGround) {
        LivingEntity entity = new LivingEntity(level);
        entity.setPos(x, y, z);
        entity.setOnGround(onGround);
        return entity;
    }
}
