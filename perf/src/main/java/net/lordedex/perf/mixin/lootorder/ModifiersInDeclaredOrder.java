package net.lordedex.perf.mixin.lootorder;

import java.util.HashMap;

import net.lordedex.perf.DeclaredOrder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * The loot modifier manager reads the modifier ids in their declared order and fills a plain
 * {@code HashMap} with them, losing that order; the map it fills keeps it instead.
 */
@Mixin(targets = "net.neoforged.neoforge.common.loot.LootModifierManager", remap = false)
public abstract class ModifiersInDeclaredOrder {

	/**
	 * No ordinal, so every new HashMap in prepare is replaced. The returned map must be a HashMap,
	 * since the call site expects one.
	 */
	@Redirect(method = "prepare(Lnet/minecraft/server/packs/resources/ResourceManager;"
			+ "Lnet/minecraft/util/profiling/ProfilerFiller;)Ljava/util/Map;",
			at = @At(value = "NEW", target = "java/util/HashMap"),
			remap = false)
	private HashMap<?, ?> polisPerfDeclaredOrder() {
		return DeclaredOrder.map();
	}
}
