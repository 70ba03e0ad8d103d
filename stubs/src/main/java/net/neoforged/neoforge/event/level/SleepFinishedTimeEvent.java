// Stand-in for NeoForge's SleepFinishedTimeEvent: the time a night's sleep ends at, which a listener may move on.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class SleepFinishedTimeEvent extends Event {
    private final ServerLevel level;
    private final long minTime;
    private long newTime;

    public SleepFinishedTimeEvent(ServerLevel level, long newTime, long minTime) {
        this.level = level;
        this.newTime = newTime;
        this.minTime = minTime;
    }

    public Level getLevel() {
        return level;
    }

    public long getNewTime() {
        return newTime;
    }

    /** Moves the end of the sleep; a time before the current one is refused. */
    public boolean setTimeAddition(long newTimeIn) {
        if (newTimeIn < minTime) {
            return false;
        }
        newTime = newTimeIn;
        return true;
    }
}
