/*
 * Holds a title string for a list row whose type() reports HEADER, not HEADER_ITEM.
 */
package app.match.items;

public class HeaderItem implements ListItem {

    private String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public ItemType type() {
        return ItemType.HEADER;
    }
}
