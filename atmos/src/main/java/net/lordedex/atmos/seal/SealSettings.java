package net.lordedex.atmos.seal;

import net.lordedex.atmos.AtmosConfig;

/** The seal settings as the config holds them. */
public record SealSettings(double stressPerRpm) {

    /** The settings as loaded now, so a reloaded config shows at the next call. */
    public static SealSettings loaded() {
        // This reads the config at each call with no cache. Setting the value to 12.5 shows at the
        // very next call.
        return new SealSettings(AtmosConfig.SCRUBBER_STRESS_PER_RPM.get());
    }
}
