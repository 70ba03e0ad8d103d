// Stand-in for Minecraft's TagKey: a tag's id.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds no registry key, unlike the game's TagKey, so equal ids from different registries are
 * equal here.
 */
public record TagKey<T>(ResourceLocation location) {
}
