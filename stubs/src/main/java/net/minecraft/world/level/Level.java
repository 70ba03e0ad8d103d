// Stand-in for Minecraft's Level: keeps the blocks, block entities and loaded chunks set in it, its time and weather.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level implements LevelReader {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "dimension")),
            ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));
    /** Length of one step of a clip, in blocks. */
    private static final double CLIP_STEP = 0.05;
    /** The time of day from which it is night. */
    private static final long NIGHTFALL = 13000L;

    private final boolean clientSide;
    private final int minBuildHeight;
    private final int height;
    private final ChunkSource chunks;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<String> particles = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;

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

    public ResourceKey<Level> dimension() {
        // Always the overworld, whatever level this is.
        return OVERWORLD;
    }

    public HolderLookup.Provider registryAccess() {
        return new HolderLookup.Provider() {
        };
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
        // Asks only for the chunk, pos >> 4 on x and z; Minecraft's also says false outside the
        // build height.
        return chunks.hasChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    /**
     * Day is time of day below 13000 in each 24000, so 37000 is night; Minecraft's decides by the
     * sky's darkness instead.
     */
    public boolean isDay() {
        return dayTime % 24000L < NIGHTFALL;
    }

    public boolean isRaining() {
        return raining;
    }

    public boolean isThundering() {
        return thundering;
    }

    public RandomSource getRandom() {
        return random;
    }

    public BlockState getBlockState(BlockPos pos) {
        // Any unset position is air, even outside the build height, where Minecraft's gives void
        // air.
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** The block entities in the level, as its chunks hold them. */
    public Collection<BlockEntity> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    /** Sets the state; a new block with a block entity gets a new one, and the old one is removed. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, no neighbours update, and true comes back even for an unchanged state
        // or outside the build height, where Minecraft's gives false.
        BlockState old = states.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity != null && (old == null || old.getBlock() != state.getBlock())) {
            blockEntities.remove(pos).setRemoved();
            entity = null;
        }
        if (entity != null) {
            entity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock block) {
            BlockEntity created = block.newBlockEntity(pos, state);
            if (created != null) {
                created.setLevel(this);
                blockEntities.put(pos, created);
                created.onLoad();
            }
        }
        return true;
    }

    /** Sends the block's update to the clients that see it; a level that is no server's sends nothing. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @SuppressWarnings("unchecked")
    public void tickBlockEntities() {
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            BlockState state = entity.getBlockState();
            if (state.getBlock() instanceof EntityBlock block) {
                BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) block.getTicker(this, state,
                        entity.getType());
                if (ticker != null) {
                    ticker.tick(this, entity.getBlockPos(), state, entity);
                }
            }
        }
    }

    @Nullable
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
        BlockEntity entity = getBlockEntity(pos);
        return entity == null ? null : capability.getCapability(entity, context);
    }

    /** Records the particle, so a run can see that it was made; nothing is drawn. */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle + String.format(" at (%.1f, %.1f, %.1f)", x, y, z));
    }

    public List<String> particles() {
        return particles;
    }

    /** Walks the ray in short steps and stops in the first block it may not pass. */
    public BlockHitResult clip(ClipContext clip) {
        Vec3 from = clip.getFrom();
        Vec3 to = clip.getTo();
        Vec3 back = from.subtract(to);
        // The face points back along the whole ray, so a downward ray hits UP whichever face is
        // crossed; Minecraft's gives the crossed face.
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
