package app.ui;

/**
 * This uses the same 1 to 3 mapping. Any TeamKind not listed reads 0 and hits no case.
 */
final public class PlayerSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[TeamListItem.TeamKind.values().length];
    static {
        $EnumSwitchMapping$0[TeamListItem.TeamKind.LOCAL_TEAM.ordinal()] = 1;
        $EnumSwitchMapping$0[TeamListItem.TeamKind.POPULAR_TEAM.ordinal()] = 2;
        $EnumSwitchMapping$0[TeamListItem.TeamKind.PLAYER.ordinal()] = 3;
    }
}
