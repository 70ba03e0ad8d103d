// Stand-in for Lootr's API: only what this project calls.
package noobanidus.mods.lootr.common.api;

public final class LootrAPI {
    /** Lootr's team-loot setting, off as Lootr ships. */
    private static final boolean TEAM_LOOT = false;

    private LootrAPI() {
    }

    public static boolean isTeamLoot() {
        return TEAM_LOOT;
    }
}
