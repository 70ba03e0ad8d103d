package net.lordedex.perf.mixin.lootr;

import net.lordedex.perf.LootrInfoSame;

import noobanidus.mods.lootr.common.api.data.BaseLootrInfo;
import noobanidus.mods.lootr.common.api.data.ILootrInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks the Lootr save data changed only when the update carries a real content
 * difference.
 *
 * <p>Replaces {@code LootrSavedData.update(ILootrInfo)}: the new info is copied and
 * compared with the stored one via {@link LootrInfoSame}; only when they differ is
 * the data marked changed and the copy stored. An identical update leaves both the
 * stored info and the dirty state alone.
 */
@Pseudo
@Mixin(targets = "noobanidus.mods.lootr.common.data.LootrSavedData", remap = false)
public abstract class SavedInfoOnChange {

	@Shadow(remap = false)
	private ILootrInfo info;

	@Shadow(remap = false)
	public abstract void markChanged();

	@Inject(method = "update(Lnoobanidus/mods/lootr/common/api/data/ILootrInfo;)V",
			at = @At("HEAD"), cancellable = true, remap = false)
	private void polisPerfUpdateOnChange(ILootrInfo provider, CallbackInfo ci) {
		// Copies before comparing so the stored info never aliases the caller's provider, which
		// may keep changing.
		var fresh = BaseLootrInfo.copy(provider);
		// A null stored info goes to LootrInfoSame as it is; how it counts is decided there.
		if (!LootrInfoSame.same(fresh, this.info)) {
			markChanged();
			this.info = fresh;
		}
		// Always cancels, so the original update body never runs and can't mark the data changed
		// on an identical update.
		ci.cancel();
	}
}
