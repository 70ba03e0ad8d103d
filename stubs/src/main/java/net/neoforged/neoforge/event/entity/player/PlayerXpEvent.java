// Stand-in for NeoForge's PlayerXpEvent: only what this project calls.
package net.neoforged.neoforge.event.entity.player;

import net.neoforged.bus.api.Event;

public abstract class PlayerXpEvent extends Event {
    /**
     * Carries no player or orb here, unlike NeoForge, whose event gives them through getEntity and
     * getOrb.
     */
    public static class PickupXp extends PlayerXpEvent {
    }
}
