/*
 * Header row that keeps only its title; the list argument is not stored, and the group gets null
 * children with type TEXT_TITLE.
 */
package app.league.items;

import app.geo.ChannelItem;

import java.util.List;

public class TitleItem extends ListItem {
    public TitleItem(String title, List<ChannelItem> favoriteItems) {
        super(title, null, ItemType.TEXT_TITLE);
    }

    /**
     * Returns the same false as the ListItem default.
     */
    @Override
    public boolean showInFastScroll() {
        return false;
    }
}
