// Stand-in for NeoForge's LivingDamageEvent: only what this project calls.
package net.neoforged.neoforge.event.entity.living;

import net.neoforged.bus.api.Event;

public abstract class LivingDamageEvent extends Event {
    public static class Pre extends LivingDamageEvent {
    }

    public static class Post extends LivingDamageEvent {
    }
}
