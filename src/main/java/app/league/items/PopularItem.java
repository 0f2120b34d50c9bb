/*
 * Row for a single popular ChannelItem, typed POPULAR_ITEM, with an empty title and null children.
 * Unlike FavoriteItem, its league can be replaced through the setter.
 */
package app.league.items;

import app.geo.ChannelItem;

public class PopularItem extends ListItem {
    private ChannelItem league;

    public PopularItem(ChannelItem league) {
        super("", null, ItemType.POPULAR_ITEM);
        this.league = league;
    }

    public ChannelItem getLeague() {
        return league;
    }

    public void setLeague(ChannelItem league) {
        this.league = league;
    }
}
