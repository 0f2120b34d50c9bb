/*
 * Holds a static table mapping each QuickSetupController.Mode ordinal to a switch case number:
 * LOCAL_TEAM is 1, POPULAR_TEAM is 2 and PLAYER is 3.
 */
package app.ui;

final public class PlayerSwitchMap {
    /**
     * Sized to the number of Mode constants, so any ordinal is in range; modes not listed stay 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[QuickSetupController.Mode.values().length];
    static {
        $EnumSwitchMapping$0[QuickSetupController.Mode.LOCAL_TEAM.ordinal()] = 1;
        $EnumSwitchMapping$0[QuickSetupController.Mode.POPULAR_TEAM.ordinal()] = 2;
        $EnumSwitchMapping$0[QuickSetupController.Mode.PLAYER.ordinal()] = 3;
    }
}
