// Stand-in for Minecraft's PlayerChunkSender: the class that a mixin patches.
package net.minecraft.server.network;

public class PlayerChunkSender {
}
