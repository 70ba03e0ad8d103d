// Stand-in for Minecraft's ItemCooldowns: only what this project calls.
package net.minecraft.world.item;

public class ItemCooldowns {
}
