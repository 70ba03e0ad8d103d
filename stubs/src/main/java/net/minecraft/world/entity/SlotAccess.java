// Stand-in for Minecraft's SlotAccess: only what this project calls.
package net.minecraft.world.entity;

public interface SlotAccess {
}
