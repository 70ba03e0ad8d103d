// Stand-in for Minecraft's Slot: only what this project calls.
package net.minecraft.world.inventory;

public class Slot {
}
