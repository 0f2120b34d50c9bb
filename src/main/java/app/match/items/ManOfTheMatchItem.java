/*
 * Wraps a single ChannelItem as the list row of type MAN_OF_THE_MATCH; the value is fixed at
 * construction and returned as it is.
 */
package app.match.items;

import sports.model.ChannelItem;

public class ManOfTheMatchItem implements ListItem {

    private ChannelItem manOfTheMatch;

    public ManOfTheMatchItem(ChannelItem manOfTheMatch) {
        this.manOfTheMatch = manOfTheMatch;
    }

    @Override
    public ItemType type() {
        return ItemType.MAN_OF_THE_MATCH;
    }

    public ChannelItem getManOfTheMatch() {
        return manOfTheMatch;
    }
}
