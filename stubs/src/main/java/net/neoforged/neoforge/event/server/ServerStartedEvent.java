// Stand-in for NeoForge's ServerStartedEvent.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStartedEvent extends Event {
    /**
     * The server is dropped here, unlike NeoForge, whose event keeps it for getServer.
     */
    public ServerStartedEvent(MinecraftServer server) {
    }
}
