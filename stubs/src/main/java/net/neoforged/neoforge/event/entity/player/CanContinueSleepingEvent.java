// Stand-in for NeoForge's CanContinueSleepingEvent: a sleeper sleeps on unless there is a problem, or a listener says so.
package net.neoforged.neoforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class CanContinueSleepingEvent extends Event {
    private final LivingEntity entity;
    @Nullable
    private final Player.BedSleepingProblem problem;
    private boolean continueSleeping;

    public CanContinueSleepingEvent(LivingEntity entity, @Nullable Player.BedSleepingProblem problem) {
        this.entity = entity;
        this.problem = problem;
        this.continueSleeping = problem == null;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    @Nullable
    public Player.BedSleepingProblem getProblem() {
        return problem;
    }

    public boolean mayContinueSleeping() {
        return continueSleeping;
    }

    public void setContinueSleeping(boolean continueSleeping) {
        this.continueSleeping = continueSleeping;
    }
}
