/*
 * Divider entry with no state of its own; type() always returns ONE_SECTION_DIVIDER_ITEM.
 */
package bracket.item;

public class OneSectionDividerItem implements BracketItem {
    @Override
    public ItemType type() {
        return ItemType.ONE_SECTION_DIVIDER_ITEM;
    }
}
