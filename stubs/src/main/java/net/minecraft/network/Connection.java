// Stand-in for Minecraft's Connection: the class that a mixin patches; only what this project calls.
package net.minecraft.network;

public class Connection {
}
