// Stand-in for Minecraft's Unit: the one value of a marker component.
package net.minecraft.util;

import com.mojang.serialization.Codec;

public enum Unit {
    INSTANCE;

    public static final Codec<Unit> CODEC = new Codec<>() {
    };
}
