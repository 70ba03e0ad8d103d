// Stand-in for Minecraft's Component: only what this project calls.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }

    /** The key of a translatable component; no language is loaded outside the game. */
    String getString();
}
