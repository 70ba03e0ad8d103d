package net.lordedex.perf.mixin.lithostitched;

import net.minecraft.world.level.levelgen.DensityFunction;
import net.lordedex.perf.TransformerArgument;
import net.lordedex.perf.TransformerEquality;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Composes structural {@code equals} and {@code hashCode} into Lithostitched's
 * transformer density function. Its wrapped argument is exposed through
 * {@link TransformerArgument}, and the comparison itself is left to the shared
 * {@link TransformerEquality}.
 *
 * <p>The target is {@code remap=false}: it lives in Lithostitched's own code.
 */
@Pseudo
@Mixin(targets = "dev.worldgen.lithostitched.impl.worldgen.densityfunction.TransformerDensityFunction", remap = false)
public abstract class TransformerValueEquality implements TransformerArgument {

	/**
	 * Bound to Lithostitched's own accessor without remapping, since that name is not a Minecraft
	 * name.
	 */
	@Shadow(remap = false)
	public abstract DensityFunction argument();

	/**
	 * Lets other transformer instances reach this argument through the shared interface during
	 * comparison.
	 */
	@Override
	public DensityFunction polisPerfArgument() {
		return argument();
	}

	@Override
	public boolean equals(Object other) {
		// Anything not exposing a wrapped argument passes null, and TransformerEquality decides
		// how that compares.
		var theirs = other instanceof TransformerArgument their ? their.polisPerfArgument() : null;
		return TransformerEquality.equal(this, argument(), other, theirs);
	}

	@Override
	public int hashCode() {
		// Hashing goes through the same helper as equals, so equal transformers hash alike.
		return TransformerEquality.hash(this, argument());
	}
}
