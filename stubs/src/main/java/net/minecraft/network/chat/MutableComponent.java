// Stand-in for Minecraft's MutableComponent: a translation key, its arguments and its formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting formatting) {
        style.add(formatting);
        return this;
    }

    /**
     * Arguments are left out here; the game's toString describes key, arguments and style.
     */
    @Override
    public String toString() {
        return style + key;
    }
}
