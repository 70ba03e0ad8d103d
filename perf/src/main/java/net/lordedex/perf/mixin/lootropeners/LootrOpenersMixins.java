package net.lordedex.perf.mixin.lootropeners;

import net.lordedex.perf.PatchPlugin;

/**
 * Gates the {@code lootr_openers} patch on Lootr: the mixins that trim a lootr
 * container's {@code Openers} set to the player reading it. When it is absent, the
 * set serializes in full.
 */
public final class LootrOpenersMixins extends PatchPlugin {

	/**
	 * This name switches both the send-time trim and the update-tag trim together.
	 */
	@Override
	protected String patch() {
		return "lootr_openers";
	}

	@Override
	protected String mod() {
		return "lootr";
	}
}
