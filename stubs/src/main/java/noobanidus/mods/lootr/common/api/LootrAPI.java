// Stand-in for Lootr's API: only what this project calls.
package noobanidus.mods.lootr.common.api;

public final class LootrAPI {
    /** Lootr's team-loot setting; off unless the host turns it on. */
    private static boolean teamLoot;

    private LootrAPI() {
    }

    public static boolean isTeamLoot() {
        return teamLoot;
    }

    public static void setTeamLoot(boolean on) {
        teamLoot = on;
    }
}
