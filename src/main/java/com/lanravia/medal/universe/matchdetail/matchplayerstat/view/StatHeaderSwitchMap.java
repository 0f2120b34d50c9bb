/*
 * Maps each MatchPlayerStatHeader.HeaderMode to a case number, indexed by ordinal, so a switch
 * over header modes can branch on plain ints: STAT 1, SELECT_PLAYER 2, COMPARE 3, PRE_COMPARE 4.
 * Slots not assigned below stay 0.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

public final class StatHeaderSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[MatchPlayerStatHeader.HeaderMode.values().length];

    static {
        $EnumSwitchMapping$0[MatchPlayerStatHeader.HeaderMode.STAT.ordinal()] = 1;
        $EnumSwitchMapping$0[MatchPlayerStatHeader.HeaderMode.SELECT_PLAYER.ordinal()] = 2;
        $EnumSwitchMapping$0[MatchPlayerStatHeader.HeaderMode.COMPARE.ordinal()] = 3;
        $EnumSwitchMapping$0[MatchPlayerStatHeader.HeaderMode.PRE_COMPARE.ordinal()] = 4;
    }
}
