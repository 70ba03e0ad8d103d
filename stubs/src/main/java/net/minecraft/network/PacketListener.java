// Stand-in for Minecraft's PacketListener: only what this project calls.
package net.minecraft.network;

public interface PacketListener {
}
