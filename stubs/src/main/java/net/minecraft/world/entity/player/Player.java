// Stand-in for Minecraft's Player: its inventory, and whether it may sleep on.
package net.minecraft.world.entity.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CanContinueSleepingEvent;

public class Player extends LivingEntity {
    /** Ticks asleep after which a player has slept long enough for the night to end. */
    private static final int SLEEP_DURATION = 100;

    private final Inventory inventory = new Inventory(this);
    private int sleepCounter;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * A sleeper wakes on the server unless the game bus lets it sleep on, and the level counts its
     * sleepers again; by day, the problem is the day.
     */
    @Override
    public void tick() {
        super.tick();
        if (!isSleeping()) {
            sleepCounter = 0;
            return;
        }
        sleepCounter = Math.min(sleepCounter + 1, SLEEP_DURATION);
        BedSleepingProblem problem = level().isDay() ? BedSleepingProblem.NOT_POSSIBLE_NOW : null;
        if (!level().isClientSide()
                && !NeoForge.EVENT_BUS.post(new CanContinueSleepingEvent(this, problem)).mayContinueSleeping()) {
            stopSleeping();
            ((ServerLevel) level()).updateSleepingPlayerList();
        }
    }

    public boolean isSleepingLongEnough() {
        return isSleeping() && sleepCounter >= SLEEP_DURATION;
    }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, NOT_SAFE
    }
}
