package net.lordedex.perf.mixin.lootorder;

import net.lordedex.perf.PatchPlugin;

/**
 * Gates the {@code loot_order} patch. It depends on no other mod, so it is
 * standalone.
 */
public final class LootOrderMixins extends PatchPlugin {

	@Override
	protected String patch() {
		return "loot_order";
	}

	/**
	 * Null means no mod is required, so this patch is gated on its own setting alone.
	 */
	@Override
	protected String mod() {
		return null;
	}
}
