// Stand-in for Minecraft's TooltipFlag: only what this project calls.
package net.minecraft.world.item;

public interface TooltipFlag {
}
