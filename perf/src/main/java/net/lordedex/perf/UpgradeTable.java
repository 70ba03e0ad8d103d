/*
 * Takes a map from resource locations to JSON elements and applies it, returning nothing.
 */
package net.lordedex.perf;

import com.google.gson.JsonElement;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public interface UpgradeTable {
    void polisPerfApply(Map<ResourceLocation, JsonElement> jsonMap);
}
