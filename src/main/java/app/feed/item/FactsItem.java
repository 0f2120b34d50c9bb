/*
 * Feed item of type FACTS wrapping a list of AboutItem2 entries; the list reference itself is
 * stored and returned.
 */
package app.feed.item;

import sports.model.AboutItem2;

import java.util.List;

public class FactsItem implements FeedItem {

    private List<AboutItem2> facts;

    public FactsItem(List<AboutItem2> facts) {
        this.facts = facts;
    }

    public List<AboutItem2> getFacts() {
        return facts;
    }

    @Override
    public ItemType getType() {
        return ItemType.FACTS;
    }
}
