package net.lordedex.perf.mixin.lithostitched;

import net.lordedex.perf.PatchPlugin;

/**
 * Gates the {@code lithostitched} patch, which gives Lithostitched's transformer
 * density function structural equality, on the Lithostitched mod being present.
 */
public final class LithostitchedMixins extends PatchPlugin {

	/**
	 * The patch name keys this plugin's switch; keep it in step with the patch's configured name.
	 */
	@Override
	protected String patch() {
		return "lithostitched";
	}

	/**
	 * Its mixins target Lithostitched classes, so they only apply when this mod id is loaded.
	 */
	@Override
	protected String mod() {
		return "lithostitched";
	}
}
