// Stand-in for Minecraft's ResourceManager: only what this project calls.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
