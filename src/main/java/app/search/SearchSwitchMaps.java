package app.search;

import com.lanravia.medal.universe.search.SearchItemType;

// ordinal-to-branch tables used by switches over SearchItemType
public final class SearchSwitchMaps {
    /**
     * Indexed by ordinal; constants not set here stay 0, which matches no case, so such a switch
     * takes its default branch.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SearchItemType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[SearchItemType.LEAGUE.ordinal()] = 1;
        $EnumSwitchMapping$0[SearchItemType.TEAM.ordinal()] = 2;
        $EnumSwitchMapping$0[SearchItemType.PLAYER.ordinal()] = 3;
        $EnumSwitchMapping$0[SearchItemType.MATCH.ordinal()] = 4;
        $EnumSwitchMapping$0[SearchItemType.NEWS.ordinal()] = 5;
        // This table sets only LEAGUE, TEAM and MATCH; PLAYER and NEWS stay 0.
        $EnumSwitchMapping$1 = new int[SearchItemType.values().length];
        $EnumSwitchMapping$1[SearchItemType.LEAGUE.ordinal()] = 1;
        $EnumSwitchMapping$1[SearchItemType.TEAM.ordinal()] = 2;
        $EnumSwitchMapping$1[SearchItemType.MATCH.ordinal()] = 3;
    }
}
