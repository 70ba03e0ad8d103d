// Stand-in for Minecraft's ChatFormatting: only what this project calls.
package net.minecraft;

public enum ChatFormatting {
    GRAY, GOLD, RED
}
