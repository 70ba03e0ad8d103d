// Stand-in for Minecraft's MinecraftServer: a server whose thread is the one that made it.
package net.minecraft.server;

public class MinecraftServer {
    private final Thread serverThread = Thread.currentThread();

    public boolean isSameThread() {
        return Thread.currentThread() == serverThread;
    }
}
