// Stand-in for NeoForge's BlockCapability: what a block entity offers, by its type, as registered.
package net.neoforged.neoforge.capabilities;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * createSided here ignores its name and class, so each call makes a new capability, while NeoForge
 * gives one shared capability for each name.
 */
public final class BlockCapability<T, C> {
    private final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();

    private BlockCapability() {
    }

    public static <T> BlockCapability<T, Direction> createSided(ResourceLocation name, Class<T> typeClass) {
        return new BlockCapability<>();
    }

    @SuppressWarnings("unchecked")
    <BE extends BlockEntity> void register(BlockEntityType<BE> type, ICapabilityProvider<? super BE, C, T> provider) {
        providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
    }

    @Nullable
    public T getCapability(BlockEntity entity, @Nullable C context) {
        ICapabilityProvider<BlockEntity, C, T> provider = providers.get(entity.getType());
        return provider == null ? null : provider.getCapability(entity, context);
    }
}
