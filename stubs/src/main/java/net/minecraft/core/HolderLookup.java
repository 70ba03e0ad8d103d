// Stand-in for Minecraft's HolderLookup: only what this project calls.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
