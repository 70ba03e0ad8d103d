// Stand-in for Ponder's PonderIndex: the plugins added.
package net.createmod.ponder.foundation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.createmod.ponder.api.registration.PonderPlugin;

public final class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new CopyOnWriteArrayList<>();

    private PonderIndex() {
    }

    public static void addPlugin(PonderPlugin plugin) {
        PLUGINS.add(plugin);
    }

    public static List<PonderPlugin> getAllPlugins() {
        return List.copyOf(PLUGINS);
    }
}
