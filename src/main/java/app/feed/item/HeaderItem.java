/*
 * Feed item of type HEADER with a title and a flag, read through hasShowMore, recording whether a
 * show-more option applies.
 */
package app.feed.item;

public class HeaderItem implements FeedItem {

    private boolean showMore;
    private String title;

    public HeaderItem(String title, boolean showMore) {
        this.showMore = showMore;
        this.title = title;
    }

    public boolean hasShowMore() {
        return showMore;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public ItemType getType() {
        return ItemType.HEADER;
    }
}
