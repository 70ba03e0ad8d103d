package net.lordedex.perf.mixin.lootropeners;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.PlayerChunkSender;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.chunk.LevelChunk;
import net.lordedex.perf.Openings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While a chunk is sent to a player, that player is {@link Openings#reader()}, so the update tags
 * written into the chunk's packet are trimmed to that reader (see {@link OpenersForReader}).
 */
@Mixin(PlayerChunkSender.class)
public abstract class ChunkReader {

	/**
	 * One shared descriptor, so the head and the return hooks bracket the same method.
	 */
	private static final String SEND = "sendChunk(Lnet/minecraft/server/network/ServerGamePacketListenerImpl;"
			+ "Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/level/chunk/LevelChunk;)V";

	@Inject(method = SEND, at = @At("HEAD"))
	private static void polisPerfReader(ServerGamePacketListenerImpl listener, ServerLevel level, LevelChunk chunk,
			CallbackInfo ci) {
		// Set before the method body runs, so every update tag written while the packet is built
		// is trimmed for this player's id.
		Openings.reader(listener.player.getUUID());
	}

	/** The reader is cleared when the send returns, so it does not carry over to the thread's next task. */
	@Inject(method = SEND, at = @At("RETURN"))
	private static void polisPerfReaderDone(ServerGamePacketListenerImpl listener, ServerLevel level, LevelChunk chunk,
			CallbackInfo ci) {
		Openings.reader(null);
	}
}
