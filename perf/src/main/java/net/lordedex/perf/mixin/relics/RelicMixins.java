package net.lordedex.perf.mixin.relics;

import net.lordedex.perf.PatchPlugin;

/**
 * Gates the {@code relic_powers} patch on SimplySwords being present.
 */
public final class RelicMixins extends PatchPlugin {

	/**
	 * Its mixins only apply when the simplyswords mod id is loaded.
	 */
	@Override
	protected String patch() {
		return "relic_powers";
	}

	@Override
	protected String mod() {
		return "simplyswords";
	}
}
