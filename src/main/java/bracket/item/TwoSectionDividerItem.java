/*
 * Divider entry with no state of its own; type() always returns TWO_SECTION_DIVIDER_ITEM.
 */
package bracket.item;

public class TwoSectionDividerItem implements BracketItem {
    @Override
    public ItemType type() {
        return ItemType.TWO_SECTION_DIVIDER_ITEM;
    }
}
