/*
 * Wraps a list of AboutItem2 entries as one list row of type ABOUT_MATCH_ITEM; the list reference
 * is stored and returned as given.
 */
package app.match.items;

import sports.model.AboutItem2;

import java.util.List;

public class AboutMatchItem implements ListItem {

    private List<AboutItem2> aboutItems;

    public AboutMatchItem(List<AboutItem2> aboutItems) {
        this.aboutItems = aboutItems;
    }

    @Override
    public ItemType type() {
        return ItemType.ABOUT_MATCH_ITEM;
    }

    public List<AboutItem2> getAboutItems() {
        return aboutItems;
    }
}
