/*
 * Two lookup arrays are indexed by SearchType ordinal and give each listed constant a small case
 * number. Any constant not listed keeps the array default 0, which matches no case.
 */
package app.search;

import com.lanravia.medal.universe.search.SearchType;

// ordinal-to-branch tables used by switches over SearchType
public final class SearchSwitchMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[SearchType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SearchType.LEAGUE.ordinal()] = 1;
        $EnumSwitchMapping$0[SearchType.TEAM.ordinal()] = 2;
        $EnumSwitchMapping$0[SearchType.PLAYER.ordinal()] = 3;
        $EnumSwitchMapping$0[SearchType.MATCH.ordinal()] = 4;
        $EnumSwitchMapping$0[SearchType.NEWS.ordinal()] = 5;
        // The second table covers only LEAGUE, TEAM and MATCH, so PLAYER and NEWS read 0 here.
        // MATCH is 3 here but 4 in the first table.
        $EnumSwitchMapping$1 = new int[SearchType.values().length];
        $EnumSwitchMapping$1[SearchType.LEAGUE.ordinal()] = 1;
        $EnumSwitchMapping$1[SearchType.TEAM.ordinal()] = 2;
        $EnumSwitchMapping$1[SearchType.MATCH.ordinal()] = 3;
    }
}
