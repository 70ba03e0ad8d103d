package net.lordedex.perf.mixin.soundattract;

import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** A blow from outside a mob's field of view lands at its own damage: the x1.2 is never set. */
@Pseudo
@Mixin(targets = "com.example.soundattract.event.FovEvents", remap = false)
public abstract class BlindSidePlain {
    /**
     * Every setNewDamage call in onMobHurt lands here and does nothing, so the event keeps the
     * damage it already carried. The handler is static because its target is static.
     */
    @Redirect(method = "onMobHurt(Lnet/neoforged/neoforge/event/entity/living/LivingDamageEvent$Pre;)V",
              at = @At(value = "INVOKE",
                       target = "Lnet/neoforged/neoforge/event/entity/living/LivingDamageEvent$Pre;setNewDamage(F)V"),
              remap = false)
    private static void polisPerfNoBlindSide(LivingDamageEvent.Pre event, float damage) {
    }
}
