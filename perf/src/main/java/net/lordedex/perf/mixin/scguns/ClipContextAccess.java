package net.lordedex.perf.mixin.scguns;

import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Accessor for the block and fluid modes and the collision context of
 *  {@link ClipContext}; the collision context can also be replaced. */
@Mixin(ClipContext.class)
public interface ClipContextAccess {

    /**
     * Read-only view of the block mode the trace was built with.
     */
    @Accessor("block")
    ClipContext.Block polisPerfBlock();

    @Accessor("fluid")
    ClipContext.Fluid polisPerfFluid();

    /**
     * Read-only view of the collision context the trace carries.
     */
    @Accessor("collisionContext")
    CollisionContext polisPerfCollision();

    @Mutable
    @Accessor("collisionContext")
    void polisPerfSetCollision(CollisionContext collision);
}
