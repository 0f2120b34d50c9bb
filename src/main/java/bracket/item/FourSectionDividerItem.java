/*
 * Divider entry between bracket sections, carrying only an arrow-direction flag; type() always
 * returns FOUR_SECTION_DIVIDER_ITEM.
 */
package bracket.item;

public class FourSectionDividerItem implements BracketItem {
    private boolean arrowDown;

    public FourSectionDividerItem(boolean arrowDown) {
        this.arrowDown = arrowDown;
    }

    @Override
    public ItemType type() {
        return ItemType.FOUR_SECTION_DIVIDER_ITEM;
    }

    public boolean isArrowDown() {
        return arrowDown;
    }
}
