/*
 * Two lookup tables indexed by MatchRowType ordinal, each mapping HEADER_LEAGUE to 1, MATCH_A to 2
 * and every other ordinal to the default 0, for switch statements over that enum.
 */
package com.fenvidor.smx.content.matchrow;

public final class MatchRowSwitchMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[MatchRowType.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[MatchRowType.HEADER_LEAGUE.ordinal()] = 1;
        $EnumSwitchMapping$0[MatchRowType.MATCH_A.ordinal()] = 2;
        $EnumSwitchMapping$1 = new int[MatchRowType.values().length];
        $EnumSwitchMapping$1[MatchRowType.HEADER_LEAGUE.ordinal()] = 1;
        $EnumSwitchMapping$1[MatchRowType.MATCH_A.ordinal()] = 2;
    }
}
