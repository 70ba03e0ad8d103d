// Stand-in for Minecraft's Level: keeps the block states set in it and the chunks loaded in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelHeightAccessor {
    /** Length of one step of a clip, in blocks. */
    private static final double CLIP_STEP = 0.05;

    private final boolean clientSide;
    private final int minBuildHeight;
    private final int height;
    private final ChunkSource chunks;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide, int minBuildHeight, int height) {
        this(clientSide, minBuildHeight, height, new ChunkSource());
    }

    protected Level(boolean clientSide, int minBuildHeight, int height, ChunkSource chunks) {
        this.clientSide = clientSide;
        this.minBuildHeight = minBuildHeight;
        this.height = height;
        this.chunks = chunks;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    @Override
    public int getMinBuildHeight() {
        return minBuildHeight;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public ChunkSource getChunkSource() {
        return chunks;
    }

    public boolean isLoaded(BlockPos pos) {
        return chunks.hasChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        return true;
    }

    /** Walks the ray in short steps and stops in the first block it may not pass. */
    public BlockHitResult clip(ClipContext clip) {
        Vec3 from = clip.getFrom();
        Vec3 to = clip.getTo();
        Vec3 back = from.subtract(to);
        Direction face = Direction.getNearest(back.x, back.y, back.z);
        int steps = (int) Math.ceil(from.distanceTo(to) / CLIP_STEP);
        for (int i = 0; i <= steps; i++) {
            Vec3 at = steps == 0 ? from : from.add(to.subtract(from).scale((double) i / steps));
            BlockPos pos = BlockPos.containing(at);
            BlockState state = getBlockState(pos);
            if (state.blocksMotion()
                    || clip.fluid() != ClipContext.Fluid.NONE && !state.getFluidState().isEmpty()) {
                return new BlockHitResult(at, face, pos, false);
            }
        }
        return BlockHitResult.miss(to, face, BlockPos.containing(to));
    }
}
