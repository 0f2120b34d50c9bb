/*
 * Row for a single favorite ChannelItem, typed FAVORITE_ITEM; the group gets an empty title and a
 * null child list.
 */
package app.league.items;

import app.geo.ChannelItem;

public class FavoriteItem extends ListItem {
    private ChannelItem league;

    public FavoriteItem(ChannelItem league) {
        super("", null, ItemType.FAVORITE_ITEM);
        this.league = league;
    }

    public ChannelItem getLeague() {
        return league;
    }
}
