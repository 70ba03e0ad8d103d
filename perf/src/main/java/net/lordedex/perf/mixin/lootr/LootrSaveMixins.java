package net.lordedex.perf.mixin.lootr;

import net.lordedex.perf.PatchPlugin;

/**
 * Gates the {@code lootr_save} patch on Lootr: only a genuine content change in
 * an update marks Lootr's saved data changed.
 */
public final class LootrSaveMixins extends PatchPlugin {

	/**
	 * Only applies with Lootr loaded, because its mixin targets Lootr's saved data class.
	 */
	@Override
	protected String patch() {
		return "lootr_save";
	}

	@Override
	protected String mod() {
		return "lootr";
	}
}
