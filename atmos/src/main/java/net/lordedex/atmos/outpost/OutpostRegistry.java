/*
 * Registers the mod's two menu types, counter and muster_cot. Each builds a StallMenu from a
 * window id and the player's inventory. Each factory passes its own registered type back into the
 * menu. The lambda reads the holder only when a menu is created, after registration has bound it.
 */
package net.lordedex.atmos.outpost;

import net.lordedex.atmos.PolisAtmos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class OutpostRegistry {

    /**
     * PolisAtmos attaches this register to the mod bus, and the holders below resolve only after
     * that registration.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, PolisAtmos.MOD_ID);

    /** Both menus are stalls; AtmosClient opens each with a StallScreen. */
    public static final DeferredHolder<MenuType<?>, MenuType<StallMenu>> COUNTER_MENU = MENUS.register("counter",
            () -> new MenuType<>((id, inventory) -> new StallMenu(OutpostRegistry.COUNTER_MENU.get(), id, inventory),
                    FeatureFlags.VANILLA_SET));

    /**
     * Registered under the mod id, so its id is polis_atmos:muster_cot. The vanilla feature set
     * keeps the menu type enabled.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<StallMenu>> MUSTER_COT_MENU = MENUS.register("muster_cot",
            () -> new MenuType<>((id, inventory) -> new StallMenu(OutpostRegistry.MUSTER_COT_MENU.get(), id, inventory),
                    FeatureFlags.VANILLA_SET));

    private OutpostRegistry() {}
}
