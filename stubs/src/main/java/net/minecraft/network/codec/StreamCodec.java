// Stand-in for Minecraft's StreamCodec: how a value crosses the network; only what this project calls.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    /** A codec that sends nothing and always decodes to the one value. */
    static <B, V> StreamCodec<B, V> unit(V value) {
        // The value is dropped here; the game's unit codec decodes to it.
        return new StreamCodec<>() {
        };
    }
}
