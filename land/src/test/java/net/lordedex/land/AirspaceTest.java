/*
 * Unit tests for Airspace.passing and Airspace.overflying, run against a level spanning y -64 to
 * 320 with only chunk 0,0 loaded. The tests pin the passing speed threshold and the short-window
 * rule. They also show that overflying needs nine rows of clear air and judges the vehicle rather
 * than its rider. Ground contact, ladders, fluid below and unloaded chunks each give false, while
 * an empty column near the world's bottom gives true.
 */
package net.lordedex.land;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class AirspaceTest {

    /**
     * JUnit builds a new instance for each test method by default, so every test starts from an
     * empty level.
     */
    private final Level level = new Level(false, -64, 384);

    AirspaceTest() {
        level.getChunkSource().getChunk(0, 0, true);
    }

    /**
     * Leaves the on-ground flag at its default, so only the tests that set it depend on it.
     */
    private LivingEntity at(double x, double y, double z) {
        LivingEntity entity = new LivingEntity(level);
        entity.setPos(x, y, z);
        return entity;
    }

    @Test
    void passingMeetsTheSpeedAndLetsShortWindowsThrough() {
        // 24 blocks in 3000 ms is 8 blocks a second, and 23.9 falls just below it.
        assertTrue(Airspace.passing(24, 3000));
        assertFalse(Airspace.passing(23.9, 3000));
        // With no distance covered, 1499 ms still passes but 1500 ms does not, so windows shorter
        // than 1500 ms pass on time alone.
        assertTrue(Airspace.passing(0, 1499));
        assertFalse(Airspace.passing(0, 1500));
    }

    @Test
    void overflyingNeedsNineBlocksOfClearAirBelowTheCarrier() {
        level.setBlock(new BlockPos(1, 64, 1), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        // floor(72.9) is row 72, which is 8 rows above the stone at y 64, while y 73 is 9 rows
        // above it.
        assertFalse(Airspace.overflying(at(1.5, 72.9, 1.5)), "stone eight blocks below");
        assertTrue(Airspace.overflying(at(1.5, 73, 1.5)), "stone nine blocks below");

        // No block is set in column 5,5 in this test, so the ground flag alone makes the result
        // false.
        LivingEntity walker = at(5, 70, 5);
        walker.setOnGround(true);
        assertFalse(Airspace.overflying(walker));
        assertFalse(Airspace.overflying(null));
    }

    @Test
    void overflyingJudgesTheVehicle() {
        Entity vehicle = new Entity(level);
        vehicle.setPos(3, 100, 3);
        LivingEntity rider = at(3, 101, 3);
        rider.setOnGround(true);
        rider.startRiding(vehicle);
        // The rider's own ground flag is true, yet the answer follows the airborne vehicle at y
        // 100.
        assertTrue(Airspace.overflying(rider));
        vehicle.setOnGround(true);
        assertFalse(Airspace.overflying(rider));
    }

    @Test
    void climbingFluidUnloadedGroundAndTheWorldBottom() {
        BuiltInRegistries.BLOCK.bindTag(BlockTags.CLIMBABLE, List.of(Blocks.LADDER));
        level.setBlock(new BlockPos(2, 80, 2), Blocks.LADDER.defaultBlockState(), Block.UPDATE_ALL);
        assertFalse(Airspace.overflying(at(2.5, 80, 2.5)), "on a ladder");
        level.setBlock(new BlockPos(7, 75, 7), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        // The water sits five rows below the entity.
        assertFalse(Airspace.overflying(at(7, 80, 7)), "water below");
        // x and z of 40 lie in chunk 2,2, which is never loaded.
        assertFalse(Airspace.overflying(at(40, 80, 40)), "unloaded chunk below");
        // Column 9,9 is empty and y -60 is only four rows above the bottom of -64, and this case
        // still gives true.
        assertTrue(Airspace.overflying(at(9, -60, 9)), "the bottom within reach");
    }
}
