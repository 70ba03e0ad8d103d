package net.lordedex.atmos.create;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.lordedex.atmos.PolisAtmos;

/** Create's ponder plugin for this mod; it has no scenes yet. */
public class AtmosPonder implements PonderPlugin {

    @Override
    public String getModId() {
        // This ties the plugin to the mod's id.
        return PolisAtmos.MOD_ID;
    }
}
