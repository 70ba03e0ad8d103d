package net.lordedex.perf.mixin.lootropeners;

import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.lordedex.perf.OpenersTag;
import net.lordedex.perf.Openings;

import noobanidus.mods.lootr.common.api.LootrAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Trims the {@code Openers} set in a Lootr instance's update tag to the current
 * reader's own entry.
 *
 * <p>Applies only when a reader is known, the tag carries openers, and team loot is
 * off; otherwise the tag is left as upstream filled it.
 */
@Pseudo
@Mixin(targets = "noobanidus.mods.lootr.common.api.data.SimpleLootrInstance", remap = false)
public abstract class OpenersForReader {

	/**
	 * TAIL runs after upstream has written the whole tag, so the trim sees the complete Openers
	 * set.
	 */
	@Inject(method = "fillUpdateTag(Lnet/minecraft/nbt/CompoundTag;Lnet/minecraft/core/HolderLookup$Provider;Z)V",
		at = @At("TAIL"), remap = false)
	private void polisPerfOnlyTheReader(CompoundTag result, HolderLookup.Provider provider, boolean clientSide,
			CallbackInfo ci) {
		// A null reader means no player is being served here, so the tag is left full.
		UUID reader = Openings.reader();
		if (reader != null && OpenersTag.carries(result) && !LootrAPI.isTeamLoot()) {
			OpenersTag.keepOnly(result, reader);
		}
	}
}
