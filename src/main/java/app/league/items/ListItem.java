/*
 * Base row for the league list: an ExpandableGroup of ChannelItem children with a title and an
 * ItemType tag. Fast scroll is off by default; a subclass overrides showInFastScroll to turn it
 * on, and of those shown only CountryItem does.
 */
package app.league.items;

import app.geo.ChannelItem;

import com.lanravia.medal.misc.medalviews.FastScrollItem;

import java.util.List;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public class ListItem extends ExpandableGroup<ChannelItem> implements FastScrollItem {

    /**
     * Package-private and assigned in the constructor; getType is the only accessor shown.
     */
    ItemType type;

    public ItemType getType() {
        return type;
    }

    public ListItem(String title, List<ChannelItem> items, ItemType type) {
        super(title, items);
        this.type = type;
    }

    @Override
    public boolean showInFastScroll() {
        return false;
    }
}
