package net.lordedex.perf;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.lordedex.perf.mixin.scguns.ClipContextAccess;

/**
 * Block clips for projectiles, cut short where the ray would enter a chunk
 * that is not loaded.
 */
public final class Projectiles {

    // Whether a cut clip is in progress; set by the callers.
    private static boolean cutting;

    public static boolean cutting() {
        return cutting;
    }

    public static void cutting(boolean on) {
        cutting = on;
    }

    private Projectiles() {
    }

    /** True when the clip starts and ends at the same point. */
    public static boolean empty(ClipContext clip) {
        return clip.getFrom().equals(clip.getTo());
    }

    /**
     * The same clip, ending just short of the first unloaded chunk along it,
     * or {@code null} when {@linkplain LoadedWorld#leavesAt the ray} meets
     * none.
     */
    @Nullable
    public static ClipContext held(Level level, ClipContext clip) {
        var from = clip.getFrom();
        var to = clip.getTo();
        // Off the server thread, or when every chunk is loaded, this is NaN and the full clip is
        // used unchanged.
        var t = LoadedWorld.leavesAt(level, from, to);
        if (Double.isNaN(t)) {
            return null;
        }
        var access = (ClipContextAccess) clip;
        var held = new ClipContext(from, LoadedWorld.shortOf(from, to, t),
                access.polisPerfBlock(), access.polisPerfFluid(), (Entity) null);
        ((ClipContextAccess) held).polisPerfSetCollision(access.polisPerfCollision());
        return held;
    }

    /**
     * Clips against the held context where there is one, and against
     * {@code whole} otherwise.
     */
    public static BlockHitResult clip(Level level, ClipContext whole, boolean discardRound) {
        var held = held(level, whole);
        return held == null ? level.clip(whole) : settle(whole, level.clip(held), discardRound);
    }

    /**
     * The held answer if it hit something; otherwise a miss at the end of
     * {@code whole}, after discarding the projectile when asked to.
     */
    public static BlockHitResult settle(ClipContext whole, @Nullable BlockHitResult held,
                                        boolean discardRound) {
        // A null result counts as a miss.
        if (held != null && held.getType() != HitResult.Type.MISS) {
            return held;
        }
        if (discardRound) {
            var round = roundOf(whole);
            if (round != null) {
                // The round is removed only when the shortened clip hit nothing and the ray ran
                // into an unloaded chunk.
                round.discard();
            }
        }
        var from = whole.getFrom();
        var to = whole.getTo();
        // The miss faces back toward the shooter, the way Minecraft reports a miss.
        var against = from.subtract(to);
        return BlockHitResult.miss(to, Direction.getNearest(against.x, against.y, against.z),
                BlockPos.containing(to));
    }

    /**
     * The server-side, non-player entity behind the clip's collision context,
     * or {@code null}.
     */
    @Nullable
    private static Entity roundOf(ClipContext whole) {
        if (((ClipContextAccess) whole).polisPerfCollision() instanceof EntityCollisionContext entity) {
            var round = entity.getEntity();
            // Players, entities with no owner and client-side copies are never discarded.
            if (round instanceof Player || round == null || round.level().isClientSide()) {
                return null;
            }
            return round;
        }
        return null;
    }
}
