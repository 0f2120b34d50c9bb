/*
 * Maps each NewsItemType ordinal to a fixed case number from 1 to 6 so code can switch on card
 * style by index; any type not assigned below keeps 0.
 */
package app.news.binder;

public final class CardStyleSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[NewsItemType.values().length];

    static {
        $EnumSwitchMapping$0[NewsItemType.BIG.ordinal()] = 1;
        $EnumSwitchMapping$0[NewsItemType.SMALL.ordinal()] = 2;
        $EnumSwitchMapping$0[NewsItemType.LIST_RATIO16_9.ordinal()] = 3;
        $EnumSwitchMapping$0[NewsItemType.RATIO16_9.ordinal()] = 4;
        $EnumSwitchMapping$0[NewsItemType.LIST_RATIO14_3.ordinal()] = 5;
        $EnumSwitchMapping$0[NewsItemType.RATIO14_3.ordinal()] = 6;
    }
}
