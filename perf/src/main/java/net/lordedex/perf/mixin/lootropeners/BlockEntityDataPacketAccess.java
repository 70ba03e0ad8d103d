package net.lordedex.perf.mixin.lootropeners;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes {@link ClientboundBlockEntityDataPacket}'s private constructor so a copy
 * with a trimmed NBT payload can be rebuilt (see {@link ConnectionOwnOpening}).
 */
@Mixin(ClientboundBlockEntityDataPacket.class)
public interface BlockEntityDataPacketAccess {

	/**
	 * The body never runs; Mixin replaces it with a call to the packet's private constructor.
	 */
	@Invoker("<init>")
	static ClientboundBlockEntityDataPacket polisPerfMake(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) {
		// Only reached if the invoker was not applied.
		throw new AssertionError();
	}
}
