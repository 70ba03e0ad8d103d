package com.example.soundattract.event;

/** Plays SoundAttract's class after the blind-side patch: it declares the handler the report looks for. */
public final class FovEvents {
    /**
     * Only the name counts: Report finds this member declared and reports the blind-side patch as
     * applied.
     */
    private static void polisPerfNoBlindSide() {
    }
}
