package net.lordedex.perf.mixin.lootropeners;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.lordedex.perf.OpenersTag;

import noobanidus.mods.lootr.common.api.LootrAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Trims a Lootr container's {@code Openers} set at send time.
 *
 * <p>When a block-entity data packet carrying openers is about to go to a game
 * player, it is rebuilt from a copy of its tag that keeps only that player's own
 * entry. With team loot enabled, or for any other packet, nothing changes.
 */
@Mixin(Connection.class)
public abstract class ConnectionOwnOpening {

	private static final String SEND = "send(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketSendListener;Z)V";

	@Shadow
	public abstract PacketListener getPacketListener();

	/**
	 * Runs at the head of send, so every caller's packet passes through here before it is queued
	 * or written.
	 */
	@ModifyVariable(method = SEND, at = @At("HEAD"), argsOnly = true, ordinal = 0)
	private Packet<?> polisPerfOwnOpening(Packet<?> packet) {
		if (!(packet instanceof ClientboundBlockEntityDataPacket update)) return packet;
		// The tag is only read here; trimming works on a copy, since the same packet object may go
		// to several connections.
		var tag = update.getTag();
		// Cheap test for "not one of ours" — see OpenersTag.carries.
		if (!OpenersTag.carries(tag)) return packet;
		// Only a game player's connection is trimmed; team loot leaves the tag whole.
		if (!(getPacketListener() instanceof ServerGamePacketListenerImpl game) || LootrAPI.isTeamLoot()) return packet;
		// Copying keeps other players' recipients of the original packet seeing their own full
		// set.
		var trimmed = tag.copy();
		// Afterwards the copy holds at most this player's own entry in Openers.
		OpenersTag.keepOnly(trimmed, game.player.getUUID());
		// A new packet with the same position and type replaces the original only for this send.
		return BlockEntityDataPacketAccess.polisPerfMake(update.getPos(), update.getType(), trimmed);
	}
}
