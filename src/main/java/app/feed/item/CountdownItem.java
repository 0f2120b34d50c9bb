/*
 * Feed item of type COUNTDOWN holding a title and an end date; both are kept as passed and may be
 * null.
 */
package app.feed.item;

public class CountdownItem implements FeedItem {

    private String title;
    private Long endDate;

    public CountdownItem(String title, Long endDate) {
        this.title = title;
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public Long getEndDate() {
        return endDate;
    }

    @Override
    public ItemType getType() {
        return ItemType.COUNTDOWN;
    }
}
