/*
 * Holds five static tables, each mapping QuickSetupController.Mode ordinals to case numbers for a
 * separate switch on Mode. Every array is sized to the number of Mode constants, so any ordinal is
 * in range, and entries that are not set read 0.
 */
package app.ui;

public final class TeamKindSwitchMaps {
    public static final int[] $EnumSwitchMapping$0 = new int[QuickSetupController.Mode.values().length];
    /**
     * These are blank finals, each assigned exactly once in the static block below.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    public static final int[] $EnumSwitchMapping$4;
    static {
        // Table 0 marks only PLAYER, as 1, so LOCAL_TEAM and POPULAR_TEAM read 0 here.
        $EnumSwitchMapping$0[QuickSetupController.Mode.PLAYER.ordinal()] = 1;
        // Tables 1, 2 and 4 each map LOCAL_TEAM to 1, POPULAR_TEAM to 2 and PLAYER to 3.
        $EnumSwitchMapping$1 = new int[QuickSetupController.Mode.values().length];
        $EnumSwitchMapping$1[QuickSetupController.Mode.LOCAL_TEAM.ordinal()] = 1;
        $EnumSwitchMapping$1[QuickSetupController.Mode.POPULAR_TEAM.ordinal()] = 2;
        $EnumSwitchMapping$1[QuickSetupController.Mode.PLAYER.ordinal()] = 3;
        $EnumSwitchMapping$2 = new int[QuickSetupController.Mode.values().length];
        $EnumSwitchMapping$2[QuickSetupController.Mode.LOCAL_TEAM.ordinal()] = 1;
        $EnumSwitchMapping$2[QuickSetupController.Mode.POPULAR_TEAM.ordinal()] = 2;
        $EnumSwitchMapping$2[QuickSetupController.Mode.PLAYER.ordinal()] = 3;
        // Table 3 marks only LOCAL_TEAM, as 1, so both other modes read 0.
        $EnumSwitchMapping$3 = new int[QuickSetupController.Mode.values().length];
        $EnumSwitchMapping$3[QuickSetupController.Mode.LOCAL_TEAM.ordinal()] = 1;
        $EnumSwitchMapping$4 = new int[QuickSetupController.Mode.values().length];
        $EnumSwitchMapping$4[QuickSetupController.Mode.LOCAL_TEAM.ordinal()] = 1;
        $EnumSwitchMapping$4[QuickSetupController.Mode.POPULAR_TEAM.ordinal()] = 2;
        $EnumSwitchMapping$4[QuickSetupController.Mode.PLAYER.ordinal()] = 3;
    }
}
