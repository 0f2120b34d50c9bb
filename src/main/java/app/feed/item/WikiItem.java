/*
 * Feed item of type WIKI holding wiki text; getWiki turns a null text into an empty string.
 */
package app.feed.item;

public class WikiItem implements FeedItem {

    private String wiki;

    public WikiItem(String wiki) {
        this.wiki = wiki;
    }

    public String getWiki() {
        return wiki == null ? "" : wiki;
    }

    @Override
    public ItemType getType() {
        return ItemType.WIKI;
    }
}
