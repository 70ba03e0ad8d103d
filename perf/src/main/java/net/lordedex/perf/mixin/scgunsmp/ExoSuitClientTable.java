/*
 * Makes the exosuit upgrade manager's static itemUpgrades table available for filling before any
 * of three lookups reads it. At the head of each lookup, the table goes to ExoSuitDefaults.fill
 * along with a callback. When that callback runs, it builds a new manager by reflection and,
 * through the UpgradeTable interface this mixin adds, runs the manager's own apply on the files it
 * is given.
 */
package net.lordedex.perf.mixin.scgunsmp;

import com.google.gson.JsonElement;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.lordedex.perf.ExoSuitDefaults;
import net.lordedex.perf.UpgradeTable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the exosuit upgrade lookups fill the manager's table through
 *  {@link ExoSuitDefaults} before they read it, by running the manager's
 *  own {@code apply} on the supplied files. */
@Pseudo
@Mixin(targets = "top.ribs.scguns.common.exosuit.ExoSuitUpgradeManager", remap = false)
public abstract class ExoSuitClientTable implements UpgradeTable {

    /** The manager's static upgrade table. */
    @Shadow(remap = false)
    private static Map<ResourceLocation, ?> itemUpgrades;

    /**
     * The manager's own apply; polisPerfApply calls it with only the file map and null for the
     * resource manager and profiler.
     */
    @Shadow(remap = false)
    protected abstract void apply(Map<ResourceLocation, JsonElement> object,
                                  ResourceManager resourceManager, ProfilerFiller pProfiler);

    /**
     * Puts the protected apply behind UpgradeTable, so code holding a manager as an UpgradeTable
     * can call it on that instance.
     */
    @Override
    public void polisPerfApply(Map<ResourceLocation, JsonElement> files) {
        apply(files, null, null);
    }

    /**
     * Nothing is cancelled here, so each lookup goes on to read the table after fill returns.
     */
    @Inject(method = {
                "getUpgradeForItem(Lnet/minecraft/world/item/Item;)Ltop/ribs/scguns/common/exosuit/ExoSuitUpgrade;",
                "getUpgradeForItemInSlot(Lnet/minecraft/world/item/ItemStack;Ljava/lang/String;)Ltop/ribs/scguns/common/exosuit/ExoSuitUpgrade;",
                "isUpgradeItem(Lnet/minecraft/world/item/Item;)Z",
            },
            at = @At("HEAD"),
            remap = false)
    private static void polisPerfClientTable(CallbackInfoReturnable<?> cir) {
        // The table is a static field, so the instance built below only gives apply a receiver and
        // is not kept.
        ExoSuitDefaults.fill(itemUpgrades, files -> {
            try {
                // The manager is found by name; the cast to UpgradeTable works because this mixin
                // adds that interface to the manager class.
                Object mgr = Class.forName("top.ribs.scguns.common.exosuit.ExoSuitUpgradeManager")
                        .getConstructor().newInstance();
                ((UpgradeTable) mgr).polisPerfApply(files);
            } catch (ReflectiveOperationException e) {
                // Any ReflectiveOperationException, including one thrown inside the constructor,
                // is wrapped unchecked with its cause kept.
                throw new IllegalStateException(
                        "ExoSuitUpgradeManager has no public constructor", e);
            }
        });
    }
}
