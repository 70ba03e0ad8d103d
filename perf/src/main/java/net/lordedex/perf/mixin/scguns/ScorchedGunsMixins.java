/*
 * Gives PatchPlugin the patch set name and the target mod id, both scguns.
 */
package net.lordedex.perf.mixin.scguns;

import net.lordedex.perf.PatchPlugin;

/** Patch set for Scorched Guns. */
public final class ScorchedGunsMixins extends PatchPlugin {
    @Override protected String patch() { return "scguns"; }
    @Override protected String mod() { return "scguns"; }
}
