// Stand-in for Ponder's PonderPlugin: a mod's ponder scenes.
package net.createmod.ponder.api.registration;

public interface PonderPlugin {
    String getModId();
}
